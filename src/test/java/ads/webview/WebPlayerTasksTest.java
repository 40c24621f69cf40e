/*
 * Checks under Robolectric that each of the three load tasks passes its arguments to the
 * WebPlayer. Each task is run directly, and the shadow web view's record of its last load is
 * compared with what the task was given.
 */
package ads.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerTasksTest {

    @Test
    public void tasksLoadIntoTheWebPlayer() {
        WebPlayer player = new WebPlayer(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(player);

        // run() is called on the test thread and the check follows at once, so the load has to
        // happen inside run().
        new LoadUrlTask(player, "https://ads.example/splash").run();
        assertEquals("https://ads.example/splash", shadow.getLastLoadedUrl());

        new LoadDataTask(player, "<p>ad</p>", "text/html", "utf-8").run();
        assertEquals("<p>ad</p>", shadow.getLastLoadData().data);

        new LoadDataWithBaseUrlTask(player, "https://ads.example/", "<p>base</p>", "text/html", "utf-8").run();
        ShadowWebView.LoadDataWithBaseURL withBase = shadow.getLastLoadDataWithBaseURL();
        assertEquals("https://ads.example/", withBase.baseUrl);
        assertEquals("<p>base</p>", withBase.data);
    }
}
