package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void prefsKeepAndReturnValues() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppUtils.getBoolean2(context, "first_launch", false));
        AppUtils.putBoolean2(context, "first_launch", true);
        AppUtils.putLong2(context, "last_seen", 1700000000000L);
        assertTrue(AppUtils.getBoolean2(context, "first_launch", false));
        assertEquals(1700000000000L, AppUtils.getLong2(context, "last_seen", 0));
    }

    @Test
    public void prefsWithoutContextAnswerTheDefault() {
        AppUtils.putString2(null, "uid", "u1");
        assertEquals("none", AppUtils.getString2(null, "uid", "none"));
    }
}
