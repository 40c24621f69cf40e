/*
 * Abstract entry point for loading ads, with one shared instance that is an AdSdkImpl. The static
 * initialize method sets up InneractiveAdManager with the app id, passes the app version and a log
 * level derived from isDebugMode, and returns that instance. The subclass loads banner,
 * interstitial and rewarded ads and delivers them through typed load listeners. It also supplies
 * tokens through a TokenCallback, creates or rebuilds AdRequest objects, and keeps the mute state.
 */
package ads3;

import android.content.Context;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.Map;

import org.json.JSONObject;

import ads.sdk.internal.adapter.impl.AdSdkImpl;

@SuppressWarnings("WeakerAccess")
public abstract class AdSdk {
    /**
     * Built eagerly when the class initializes, so it exists before initialize runs, and every
     * call to initialize returns this same object.
     */
    public static final AdSdk instance = new AdSdkImpl();

    public static AdSdk initialize(final Context context, final String appId, final String appVersion, final boolean isDebugMode) {

        InneractiveAdManager.initialize(context, appId);
        IAConfigManager.K.v = appVersion;
        // log level 2 in debug mode, 5 otherwise
        IAlog.a = isDebugMode ? 2 : 5;

        return instance;
    }

    public static String getVersion() {
        return InneractiveAdManager.getVersion();
    }

    public abstract void loadBanner(String placementId, JSONObject jsonObject, Map<String, String> userParams, BannerLoadListener loadListener);

    public abstract void loadInterstitial(String placementId, JSONObject jsonObject, Map<String, String> userParams, InterstitialLoadListener loadListener);

    public abstract void loadRewarded(String placementId, JSONObject jsonObject, Map<String, String> userParams, RewardedLoadListener loadListener);

    public abstract String getToken(TokenCallback callback);

    public abstract AdRequest createAdRequest();

    public abstract boolean isMuted();

    public abstract void setMuted(boolean isMuted);

    public abstract AdRequest getAdRequest(String requestData);
}
