/*
 * Checks that `OfferwallManager.initialize` sets up only providers that have a key. With
 * `AppConfig.buildVersion` set to a key and `regionCode` left empty, one init line with that key
 * must appear under the `IronSource` tag and none under the `Tapjoy` tag.
 */
package offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tree.acnewtree.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

    @After
    public void tearDown() {
        // These `AppConfig` fields are static, so they are reset to keep the key out of later
        // tests.
        AppConfig.buildVersion = "";
        AppConfig.regionCode = "";
    }

    @Test
    public void onlyTheProvidersWithAKeyAreSetUpAndInitialized() {
        AppConfig.buildVersion = "ironsource-app-key";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OfferwallManager offerwall = new OfferwallManager(activity);
        offerwall.initialize();
        // Runs anything `initialize` posted before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("IronSource").stream().anyMatch(log -> log.msg.equals("init ironsource-app-key")));
        // No line at all under this tag shows that the provider without a key was never set up.
        assertEquals("Tapjoy has no key", 0, ShadowLog.getLogsForTag("Tapjoy").size());
    }
}
