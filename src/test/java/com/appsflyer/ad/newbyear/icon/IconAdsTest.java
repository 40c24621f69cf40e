package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appsflyer.independent.AppStateHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventQueue;
import app.util.AppUtils;
import events.AdEventListener;

/**
 * Tests the "newbyear" ad code: frequency caps on icon ads, forwarding of ad events to the
 * listener registered on ads2.AdManager, moving the icon between activities, and H5PageView's
 * reward and Back-key handling. setUp resets the event pipeline, starts AppStateHolder before
 * building the activity so the holder tracks it, and registers recorder. Tests set and read
 * package fields such as iconView, progressBar, handler, runnable and webView directly.
 */
@RunWith(RobolectricTestRunner.class)
public class IconAdsTest {

    /**
     * Event names in arrival order; the forwarding test compares the whole list.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;

    /** Keeps each event as "name:json". */
    private final AdEventListener recorder = new AdEventListener() {
        public void onAdImpression(String json) {
            events.add("impression");
        }

        public void onAdClick(String json) {
            events.add("click");
        }

        public void onAdReward(String json) {
            events.add("reward");
        }

        public void onAdDismiss(String json) {
            events.add("dismiss");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        // the holder follows the activities as the SDK start has it do, so the game's activity is in front
        AppStateHolder.initialize(app);
        // The activity is built after AppStateHolder.initialize so the holder sees it come to the
        // front.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads2.AdManager.getInstance().setNewYearListener(recorder);
    }

    @Test
    public void anAdAtItsCapIsNotShownAndTheCapCountsAndResets() {
        // under the hidden keys each field of an ad reads its id, so the id "1" caps the ad at one show in 1 s;
        // the count of shows is kept per ad id, here one show from before; the config comes again while the game is
        // in front, and only a debuggable app (not this one) starts the caps anew
        AppUtils.putInt(app, "1", 1);
        ads2.AdManager.getInstance().setAdsNewbyearConfig("{\"\":{\"\":[{\"\":\"1\"}]}}");
        ads2.AdManager.getInstance().setAdsNewbyearConfig("{\"\":{\"\":[{\"\":\"1\"}]}}");
        // A shown icon would add a child to the decor view, so an unchanged child count proves
        // nothing was shown.
        int views = ((ViewGroup) activity.getWindow().getDecorView()).getChildCount();
        ads2.AdManager.getInstance().newbyearShowIconAd(activity, "1", 100, 100, 0, 0);
        assertEquals(views, ((ViewGroup) activity.getWindow().getDecorView()).getChildCount());
        // An icon that is not shown also reports no impression.
        assertTrue(events.isEmpty());

        // A different id, "2", keeps these counts apart from the capped ad above. With a maximum
        // of 2, one impression still allows a show and a second blocks it.
        FrequencyCap cap = new FrequencyCap(app, "2");
        cap.setMaxCount(2);
        cap.recordImpression();
        assertTrue(cap.canShow());
        cap.recordImpression();
        assertFalse(cap.canShow());
        // A new FrequencyCap with the same id starts from the count stored in preferences, not
        // from zero.
        FrequencyCap again = new FrequencyCap(app, "2");
        again.setMaxCount(2);
        assertFalse("the count is kept", again.canShow());
        // reset clears the stored count, so shows are allowed again.
        cap.reset();
        assertTrue(cap.canShow());
        // With a 60 s window a single impression blocks the next show, although the count of 1 is
        // still under the maximum of 2.
        cap.setWindowSeconds(60);
        cap.recordImpression();
        assertFalse("within the window after a show", cap.canShow());
    }

    @Test
    public void impressionsClicksRewardsAndDismissalsReachTheFacadesListener() {
        // Each step below maps to one listener call: onIconShown to impression, reportClick to
        // click, onReward to reward, and onRewardClick to dismiss.
        AdIcon icon = new AdIcon();
        icon.ad = new AdInfo();
        icon.ad.id = "icon-1";
        icon.onIconShown();
        // This AdManager belongs to the icon package, not ads2.AdManager, yet its events reach the
        // same registered listener.
        AdManager.getInstance().reportClick(icon);
        DialogCallback dialog = new DialogCallback(icon);
        dialog.onReward();
        dialog.onRewardClick();
        assertEquals(List.of("impression", "click", "reward", "dismiss"), events);
    }

    @Test
    public void theIconMovesToTheActivityItIsShownOn() {
        AdIcon icon = new AdIcon();
        icon.ad = new AdInfo();
        icon.showIcon(activity, 100, 100, 0, 0);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Showing the same icon on a second activity moves its view there rather than adding a
        // second view.
        icon.showIcon(next, 100, 100, 0, 0);
        assertSame(next.getWindow().getDecorView(), icon.iconView.getRootView());
    }

    @Test
    public void aCompletedPageRewardsOnce() {
        H5PageView page = new H5PageView(activity);
        // A progress bar with a maximum of 3 lets the page's runnable reach completion within the
        // 5 s idled below.
        page.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        page.progressBar.setMax(3);
        page.progressLabel = new TextView(activity);
        int[] rewards = {0};
        page.setH5Listener(new H5PageView.H5PageListener() {
            public void onClose() {
            }

            public void onRewardClick() {
            }

            public void onReward() {
                rewards[0]++;
            }
        });
        // The runnable keeps running for the whole idled time, yet onReward fires only once and
        // the rewarded flag records it.
        page.handler.post(page.runnable);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, rewards[0]);
        assertTrue(page.rewarded);
    }

    @Test
    public void onlyBackClosesThePageAndOnlyWithoutHistory() {
        H5PageView page = new H5PageView(activity);
        // A fresh WebView has no history to go back to, so Back closes the page instead of
        // navigating.
        page.webView = new WebView(activity);
        int[] closes = {0};
        page.setH5Listener(new H5PageView.H5PageListener() {
            public void onClose() {
                closes[0]++;
            }

            public void onRewardClick() {
            }

            public void onReward() {
            }
        });
        BackKeyListener keys = new BackKeyListener(page);
        // Keys other than Back are passed through and do not close the page.
        keys.onKey(page.webView, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("typing in the page does not close it", 0, closes[0]);
        // Returning true consumes the Back event that closed the page.
        assertTrue("the closing Back goes no further",
                keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, closes[0]);
    }
}
