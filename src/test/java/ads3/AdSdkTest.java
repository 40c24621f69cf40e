/*
 * Checks that AdSdk.initialize returns the instance it stores and hands the version string on to
 * IAConfigManager. It also checks that the call sets IAlog.a from the last argument, 2 for true
 * and 5 for false, with a second call overriding the first.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.util.IAlog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    @Test
    public void initializeSetsUpTheSdkAndReturnsTheBridge() {
        AdSdk sdk = AdSdk.initialize(RuntimeEnvironment.getApplication(), "app-1", "1.0.4", true);
        assertSame(AdSdk.instance, sdk);
        assertEquals("1.0.4", IAConfigManager.K.v);
        assertEquals(2, IAlog.a);
        AdSdk.initialize(RuntimeEnvironment.getApplication(), "app-1", "1.0.4", false);
        assertEquals(5, IAlog.a);
    }
}
