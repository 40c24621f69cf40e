/*
 * Keeps one interstitial ad for the app. setAdUnitId or loadAd builds a fresh
 * InterstitialAdWrapper with a listener bound to this manager and starts loading it.
 * showInterstitialAd shows the ad only once it reports ready. scheduleRetry posts reloads on the
 * shared handler with growing delays until resetRetry clears the count.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import ads.max.InterstitialAdWrapper;
import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

public class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    private static String TAG = "";
    private long lastLoadTime = 0;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Static and public, so it holds the last placement shown across every user of the class.
     */
    public static String showingPlacement = "";
    AdEventListener listener = null;
    private String adUnitId = "";

    /**
     * Created once and reused, so each post refers to the same task, which reloads whatever
     * wrapper is current when it runs.
     */
    private final Runnable retryRunnable = new AdReloadTask(this);
    InterstitialAdWrapper interstitialAd;
    private int retryCount = 0;

    private InterstitialManager() {
    }

    /**
     * Rejects an empty id, an id equal to the decoded marker, and a null or finishing activity,
     * logging each case. Otherwise it replaces any previous wrapper rather than reusing it.
     */
    private void requestLoad(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        } else if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        interstitialAd = new InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    // Retries loading after a delay of 2^retryCount s, capped at 2^9
    final void scheduleRetry() {
        if (retryCount > 9) {
            retryCount = 9;
        }
        // Example: counts 0, 1 and 2 give 1, 2 and 4 seconds. From the eleventh call on, the count
        // is clamped back to 9, so the delay stays at 512 seconds.
        int delay = (int) Math.pow(2, retryCount);
        AppStateHolder.getHandler().postDelayed(retryRunnable, delay * 1000L);
        retryCount += 1;
    }

    final void resetRetry() {
        retryCount = 0;
    }

    public InterstitialManager setAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // An unchanged id neither reloads nor resets anything.
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        requestLoad(AppStateHolder.getCurrentActivity());
        return this;
    }

    /**
     * Stores the id with no checks and no load, so a later loadAd is needed; an empty value is
     * only rejected at that point.
     */
    public InterstitialManager setAdUnitIdOnly(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public InterstitialManager loadAd(Activity activity) {
        requestLoad(activity);
        return this;
    }

    public boolean hasInterstitialAd(String from) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    public void recordLoadTime() {
        // Wall-clock milliseconds; getLastLoadTime returns 0 until this is first called.
        lastLoadTime = new Date().getTime();
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public void showInterstitialAd(String from) {
        if (hasInterstitialAd(from)) {
            showingPlacement = from;
            interstitialAd.showAd(from);
        }

    }

    public InterstitialManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }
}
