/*
 * Sets up the app's ad stack: it reads ad unit ids from a config map, hands them to the rewarded,
 * interstitial and banner managers, and reports each ad network's SDK version to analytics. The
 * init methods store the map in initConfig, and applyConfigKeys later reads it to swap in a second
 * set of ids once it is known whether real units apply. initAppLovin starts AppLovin from an
 * Activity and attaches a user id, retrying later if none is available yet. The class also
 * forwards lifecycle calls, ad events and a unit-id callback.
 */
package app.report;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import ads.max.AdEvents;
import ads2.BannerAdManager;
import ads2.InterstitialManager;
import ads2.RewardedVideoManager;
import ads2.UnitIdCallback;
import app.analytics.Analytics;
import app.analytics.UserIdentity;
import app.tracking.PrefsUtil;
import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

import java.util.Map;

public class AdSdkInitializer {
    private static String TAG = "";

    static {
        // The log tag is assigned once in this static block, before any method can log with it.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Stays null until init or initWithRealUnits runs, and applyConfigKeys returns early while it
     * is null.
     */
    private static Map<String, String> initConfig = null;

    /**
     * Sends fourteen analytics events through reportVersion, each pairing a name with a version.
     * The AppLovin version constant is sent twice, and the last call needs TTAdSdk's ad manager to
     * be available.
     */
    private static void logSdkVersions() {
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }

    /**
     * Returns true as soon as one of the three ids is non-empty and differs from its excluded
     * value, checking in the order rewarded, interstitial, banner. A missing key gives null, which
     * TextUtils.isEmpty treats as empty. A null map throws.
     */
    private static boolean hasValidIds(Map<String, String> config) {
        String rewarded = config.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitial = config.get(StringDecoder.decode(new byte[]{}, ""));
        String banner = config.get(StringDecoder.decode(new byte[]{}, ""));
        if (!TextUtils.isEmpty(rewarded) && !TextUtils.equals(rewarded, StringDecoder.decode(new byte[]{}, "")))
            return true;
        if (!TextUtils.isEmpty(interstitial) && !TextUtils.equals(interstitial, StringDecoder.decode(new byte[]{}, "")))
            return true;
        return !TextUtils.isEmpty(banner) && !TextUtils.equals(banner, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Passes three map values straight to initSdks, and video and extra are always null on this
     * path.
     */
    public static void init(Application app, Map<String, String> configMap) {
        AdSdkInitializer.initConfig = configMap;
        initSdks(app,
                configMap.get(StringDecoder.decode(new byte[]{}, "")),
                configMap.get(StringDecoder.decode(new byte[]{}, "")),
                configMap.get(StringDecoder.decode(new byte[]{}, "")), null, null);
    }

    /**
     * Starts from the first three values. Only when useRealFbUnits is true and hasValidIds accepts
     * the map are all three replaced together by the alternate entries, so the set is never mixed.
     */
    public static void initWithRealUnits(Application app, Map<String, String> configMap, boolean useRealFbUnits) {
        AdSdkInitializer.initConfig = configMap;
        String audioId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        if (useRealFbUnits && hasValidIds(configMap)) {
            audioId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            bannerId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        }
        initSdks(app, audioId, bannerId, interstitialId, null, null);
    }

    public static void initWithFlags(Application app, Map<String, String> configMap, boolean isTestMode) {
        String interstitialUnit = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String rewardedUnit = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerUnit = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String splashUnit = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String detailUnit = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String extraId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Arguments go by position: the first to the rewarded manager, the second to the interstitial
     * manager and the third to the banner manager, so callers must keep that order. Application
     * state and analytics are set up before the managers and before logSdkVersions, which reports
     * through Analytics.
     */
    public static void initSdks(Application app, String audioUnit, String bannerUnit, String interstitialUnit, String videoUnit, String extraId) {
        boolean isDebug = PrefsUtil.isDebug(app);
        AppStateHolder.setApplication(app);
        Analytics.initDefault(app);
        RewardedVideoManager rewardedVideoManager = RewardedVideoManager.getInstance();
        rewardedVideoManager.withAdUnitIdOnly(audioUnit);
        InterstitialManager interstitialManager = InterstitialManager.getInstance();
        interstitialManager.setAdUnitIdOnly(bannerUnit);
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        bannerManager.withAdUnitIdOnly(interstitialUnit);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The debug flag comes from PrefsUtil. In debug builds every id is logged in full and
        // AppLovin verbose logging is turned on.
        if (isDebug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + audioUnit +
                    StringDecoder.decode(new byte[]{}, "") + bannerUnit +
                    StringDecoder.decode(new byte[]{}, "") + interstitialUnit +
                    StringDecoder.decode(new byte[]{}, "") + videoUnit +
                    StringDecoder.decode(new byte[]{}, "") + extraId);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else {
            // Release builds log only a prefix. A 7-character id logs its first five characters,
            // and an id of six or fewer characters logs nothing.
            if (!TextUtils.isEmpty(audioUnit) && audioUnit.length() > 6) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + audioUnit.substring(0, 5));
            }
        }
        logSdkVersions();
    }

    /**
     * Returns a fixed string and reads no state.
     */
    public static String mediationSdk() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Passes event name, ad type and data unchanged to AdEvents.
     */
    public static void logEvent(String eventName, String adType, Object eventData) {
        AdEvents.logAdEventBridge(eventName, adType, eventData);
    }

    /**
     * A single shared task, so repeated retries reuse the same Runnable on the handler.
     */
    static final Runnable retryInit = new UserIdRetryTask();
    static int initAttempts = 0;

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * The current activity is recorded first. The mediation provider is set before initializeSdk
     * is called on the same instance.
     */
    public static void initAppLovin(Activity activity) {
        AppStateHolder.setCurrentActivity(activity);

        try {
            AppLovinSdk sdk  =AppLovinSdk.getInstance(activity);
            sdk.setMediationProvider(StringDecoder.decode(new byte[]{}, ""));

            AppLovinSdk.initializeSdk(activity, new SdkInitListener());
            
            // When the uid is still empty, retryInit is posted to run 2000 ms later instead of
            // leaving the SDK without an identifier.
            String adid = UserIdentity.getUid();
            if (!TextUtils.isEmpty(adid)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(adid);
            } else {
                AppStateHolder.getHandler().postDelayed(retryInit, 2000);
            }
        } catch (Exception e) {
            // initialization failures are ignored
        }
    }

    /**
     * Each call logs under the same event name, with the SDK name and version carried in
     * NameValueParams.
     */
    private static void reportVersion(String sdkName, String version) {
        NameValueParams params = new NameValueParams(sdkName, version);
        Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), params);
    }

    /**
     * Holds a single listener at a time. A new setCallback replaces the old one, and passing null
     * disables notification.
     */
    private static UnitIdCallback callback = null;

    /**
     * Set callback
     */
    public static void setCallback(UnitIdCallback cb) {
        callback = cb;
    }

    /**
     * Passes the value to the registered callback, if any
     */
    public static void notifyCallback(String unitIds) {
        if (callback != null)
            callback.onResult(unitIds);
    }

    /**
     * Apply config keys for real IDs
     */
    public static void applyConfigKeys(boolean useRealFbUnits) {
        // The flag is logged before the null check, so the call leaves a trace even before any
        // init.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + useRealFbUnits);
        if (initConfig == null)
            return;
        String audioIdTest = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerIdTest = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialIdTest = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String audioIdOnline = audioIdTest;
        String bannerIdOnline = bannerIdTest;
        String interstitialIdOnline = interstitialIdTest;
        // When real units are requested but hasValidIds rejects the map, the method returns
        // without touching the managers, so the ids they already hold stay in place.
        if (useRealFbUnits) {
            if (!hasValidIds(initConfig))
                return;
            audioIdOnline = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
            bannerIdOnline = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialIdOnline = initConfig.get(StringDecoder.decode(new byte[]{}, ""));
        }
        // The ids keep the same positional mapping as initSdks, but these calls use the managers'
        // withAdUnitId and setAdUnitId rather than the Only variants.
        RewardedVideoManager.getInstance().withAdUnitId(audioIdOnline);
        InterstitialManager.getInstance().setAdUnitId(bannerIdOnline);
        BannerAdManager.getInstance().withAdUnitId(interstitialIdOnline);
    }

    /**
     * Should be called from the host Activity's onPause so Maticoo can track the lifecycle, paired
     * with onResume below.
     */
    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }
}
