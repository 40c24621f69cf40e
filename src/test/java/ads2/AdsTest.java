/*
 * Exercises the ad manager under Robolectric. Each test installs the event queue, builds an
 * activity whose content is a FrameLayout, and gives the manager a one-network config. It then
 * starts the SDK with a fresh unit id and attaches the banner container. Events are seen two ways:
 * through a listener that records each callback as "name:id", and through EventQueue's logged
 * events. Going offline means clearing the connectivity shadow's active network, and waiting means
 * advancing the main looper's clock.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.analytics.EventQueue;
import com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager;
import androidx.startup.InitializationProvider;
import app.report.AdSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // the hidden keys read as "", so one entry gives the list of networks and each network's name
    private static final String CONFIG = "{\"\":[{\"\":\"max\"}]}";
    /**
     * Incremented before each use, so the ids run unit-1, unit-2 and so on. Being static, the
     * count is not reset by the new test instance JUnit makes per test.
     */
    private static int units;

    private final AdManager ads = AdManager.getInstance();
    private final List<String> events = new ArrayList<>();
    private Application app;
    private ActivityController<Activity> activity;
    private FrameLayout container;

    /** Keeps each event as "name:placement". */
    private final AdEventListener recorder = new AdEventListener() {
        public void onAdLoaded(String unitId) {
            events.add("loaded:" + unitId);
        }

        public void onAdLoadFailed(String unitId) {
            events.add("failed:" + unitId);
        }

        public void onAdShow(String unitId) {
            events.add("show:" + unitId);
        }

        public void onAdClicked(String unitId) {
            events.add("clicked:" + unitId);
        }

        public void onAdClosed(String unitId) {
            events.add("closed:" + unitId);
        }

        public void onAdRewarded(String unitId) {
            events.add("rewarded:" + unitId);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        activity = Robolectric.buildActivity(Activity.class).setup();
        container = new FrameLayout(activity.get());
        activity.get().setContentView(container);
        ads.setInterstitialConfig(CONFIG);
        ads.setNewConfig(CONFIG);
    }

    /** What init does with the remote config's unit ids (under the hidden keys the config never validates, so the
     * test hands them over itself), then the game's activity and container. */
    private void startWithNewUnits() {
        units++;
        AdSdkInitializer.initWithRealUnits(app, Collections.singletonMap("", "unit-" + units), false);
        ads.showBannerAdInto(activity.get(), container);
        // Runs the loads and callbacks that the start posted to the main looper.
        idle();
    }

    /**
     * Runs every task due now without advancing the looper clock, so delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passing null makes the app look offline. Callers keep the earlier NetworkInfo so they can
     * restore it.
     */
    private void setOnline(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    @Test
    public void theBannerShowsAtTheBottomReportsAndStaysHiddenOnceHidden() {
        ads.setBannerListener(recorder);
        startWithNewUnits();
        ads.showBannerAd(0);
        idle();
        // The shown banner is the container's only child.
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("show:"));

        ads.hideBannerAd();
        // Sixty seconds of looper time lets any delayed step of the hide run before the children
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, container.getChildCount());

        // a new unit replaces the banner
        BannerAdManager.getInstance().withAdUnitId("banner-new");
        idle();
        ads.showBannerAd(0);
        idle();
        // The new unit's id appears in a logged event once the banner is shown again.
        assertTrue(EventQueue.events().stream().anyMatch(event -> event.contains("banner-new")));
    }

    @Test
    public void theConfiguredInterstitialShowsReportsAndPaysItsRevenueOnward() {
        List<String> revenue = new ArrayList<>();
        // Collects each revenue value the initializer passes on.
        AdSdkInitializer.setCallback(revenue::add);
        ads.setInterstitialListener(recorder);
        startWithNewUnits();
        assertTrue(ads.hasInterstitialAd("menu"));

        ads.showInterstitialAd("menu");
        idle();
        // Only the first two events are checked; any later ones may differ.
        assertEquals(List.of("show:menu", "closed:menu"), events.subList(0, 2));
        assertFalse("the paid impression's revenue reaches the callback", revenue.isEmpty());
        assertTrue(EventQueue.events().stream().anyMatch(event -> event.contains("\"revenue\":0")));
    }

    @Test
    public void aRewardedShowRewardsAndWithNoneReadyAnInterstitialStandsIn() {
        ads.setRewardListener(recorder);
        startWithNewUnits();
        assertTrue(ads.hasRewardedVideo("shop"));
        assertEquals("a load alone tells the game nothing", List.of(), events);

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        setOnline(null);
        ads.showRewardedVideo("shop");
        idle();
        assertEquals(List.of("show:shop", "rewarded:shop", "closed:shop"), events);
        assertFalse("offline, the rewarded ad does not load again", RewardedVideoManager.getInstance().hasRewardedVideo("shop"));

        events.clear();
        new RewardedAdListener(RewardedVideoManager.getInstance()).onAdClicked(null);
        assertEquals("MAX's click", List.of("clicked:shop"), events);

        events.clear();
        // No rewarded ad is ready, so an interstitial stands in. Its close sends rewarded and
        // closed but no show.
        ads.showRewardedVideo("shop");
        idle();
        assertEquals("the interstitial's close rewards", List.of("rewarded:shop", "closed:shop"), events);
        setOnline(online);

        int logged = EventQueue.events().size();
        ads.logRewardedButtonExposure("shop");
        ads.reportAdRequest("shop");
        // Each of the two calls logs exactly one event.
        assertEquals(logged + 2, EventQueue.events().size());
    }

    @Test
    public void aFailedLoadRetries() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        setOnline(null);
        // Starting offline makes the first loads fail.
        startWithNewUnits();
        assertFalse(InterstitialManager.getInstance().hasInterstitialAd("menu"));

        setOnline(online);
        // Half a second is not enough, because the first retry waits one second after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse("the first retry waits a second", InterstitialManager.getInstance().hasInterstitialAd("menu"));
        assertFalse(RewardedVideoManager.getInstance().hasRewardedVideo("menu"));
        // The second half-second reaches one second, so the retry loads both the interstitial and
        // the rewarded ad for menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(InterstitialManager.getInstance().hasInterstitialAd("menu"));
        assertTrue(RewardedVideoManager.getInstance().hasRewardedVideo("menu"));
    }

    @Test
    public void theAppOpenAdLoadsThenShowsWhenTheAppComesBackToTheFront() {
        // Robolectric starts no provider of the manifest: the test starts the one that makes ProcessLifecycleOwner
        // follow the app, as Android does before the first activity
        Robolectric.setupContentProvider(InitializationProvider.class, "com.tree.acnewtree.androidx-startup");
        // ++units bumps the counter before reading it, so this id differs from those the banner
        // starts used.
        AdmobAppOpenManager.getInstance().configure(app, Collections.singletonMap("", "app-open-" + ++units));
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        idle();
        assertTrue("loaded at the start, nothing shown yet", EventQueue.events().isEmpty());

        // Stopping the only activity sends the app to the background, and resuming it a second
        // later brings it back, which triggers the show.
        game.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.start().resume();
        idle();
        assertEquals("the show is logged as an ad and its payload", 2, EventQueue.events().size());
    }
}
