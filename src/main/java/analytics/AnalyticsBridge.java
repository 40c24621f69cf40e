/*
 * A singleton facade the game calls for analytics, billing, ads, icon ads and login. Nearly every
 * method passes straight through to the AppsFlyerLib singleton or to FacebookLoginHelper. It also
 * carries messages back to the game: UnitySendMessage forwards to UnityPlayer once enableUnitySend
 * has run, and the ad, billing and icon listeners built in initAds receive this bridge. init
 * records the start time and context and logs a start event, and logSessionDuration later logs the
 * time elapsed since then.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import app.report.TrackerConfig;
import com.unity3d.player.UnityPlayer;
import strings.StringDecoder;
import social.login.FacebookLoginHelper;
import social.login.LoginListener;

import java.util.Map;

import org.json.JSONObject;

public class AnalyticsBridge {
    /**
     * Built eagerly with the class, so getInstance never returns null.
     */
    private static final AnalyticsBridge INSTANCE = new AnalyticsBridge();
    /**
     * Null until initAds runs initDefaultCallback; setCallback falls back to it when given null.
     */
    private LoginListener defaultCallback;
    /**
     * Set when the instance is built and set again by init, so durations count from init once init
     * has run.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Set only by init. UnitySendMessage reads it for the debuggable check, so init must run
     * before any message is sent.
     */
    Context context;
    /**
     * Off until enableUnitySend; this class never turns it off again.
     */
    private boolean unityEnabled = false;
    /**
     * Cleared by every showRewardedVideo; package-private so classes of this package can set or
     * read it.
     */
    boolean rewardPending = false;

    private AnalyticsBridge() {
    }

    private static String TAG = "";
    static {
        // The tag is decoded once, when the class loads.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    final void UnitySendMessage(String eventName, String params) {
        // In a debuggable build every message is logged, whether or not it is forwarded to Unity.
        if (isDebug(getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + " " + params);
        }
        if (unityEnabled) {
            try {
                // Any exception from the Unity call is swallowed, so a failed send never reaches
                // the ad listeners calling it.
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), eventName, params);
            } catch (Exception ignored) {
            }
        }
    }

    private void initDefaultCallback() {
        // The default login listener receives this bridge.
        this.defaultCallback = new DefaultLoginListener(this);
    }

    private Context getContext() {
        return this.context;
    }

    public static AnalyticsBridge getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String eventName, JSONObject paramsJSON) {
        // Wraps the event name, plus the params only when they are non-null, in a new object and
        // logs it; JSON and logging exceptions are printed and swallowed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), eventName);
            if (paramsJSON != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), paramsJSON);
            }
            AppsFlyerLib.getInstance().logNormal(StringDecoder.decode(new byte[]{}, ""), jsonObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags; any nonzero result means the
        // build is debuggable.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public void adFlyHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().adFlyHideIconAd(placementId);
    }

    public void adFlyShowIconAd(String placementId, int x, int y, int width, int height, boolean isBigSize) {
        AppsFlyerLib.getInstance().adFlyShowIconAd(placementId, x, y, width, height, isBigSize);
    }

    public void setTrackEventTokenMap(Map<String, String> eventTokenMap) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(eventTokenMap);
    }

    public void flatAdsHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(placementId);
    }

    public void flatAdsShowIconAd(String placementId, int x, int y, int width, int height) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(placementId, x, y, width, height);
    }

    public void init(Application application) {
        // Resets the start time before the SDK init, so the init's own time counts toward the
        // session. The start event passes a duration of -1, which is outside the reported range,
        // so it has no duration field.
        this.startTime = System.currentTimeMillis();
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(application));
        AppsFlyerLib.getInstance().init(application);
        // The context is stored only after the SDK init returns; if that init throws, context
        // stays unset.
        this.context = application;
        logTimedEvent(StringDecoder.decode(new byte[]{}, ""), -1, TrackerConfig.isEnabled());
    }

    public double getBillingPriceAmount(String sku) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(sku);
    }

    public String getBillingPriceCurrencyCode(String sku) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(sku);
    }

    public String getProductOriginalPrice(String sku) {
        return AppsFlyerLib.getInstance().getProductOriginalPrice(sku);
    }

    public String getProductPrice(String sku) {
        return AppsFlyerLib.getInstance().getProductPrice(sku);
    }

    public boolean hasInterstitialAd(String placementId) {
        return AppsFlyerLib.getInstance().hasInterstitialAd(placementId);
    }

    public boolean hasRewardedVideo(String placementId) {
        return AppsFlyerLib.getInstance().hasRewardedVideo(placementId);
    }

    public void hideBannerAd() {
        AppsFlyerLib.getInstance().hideBannerAd();
    }

    public void initAdSdk() {
        // Registers only the login helper's profile callback; this method makes no ad SDK call.
        FacebookLoginHelper.getInstance().registerProfileCallback();
    }

    public boolean isBillingInitSuccess() {
        return AppsFlyerLib.getInstance().isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context) {
        return AppsFlyerLib.getInstance().isBillingTestPackName(context);
    }

    public void enableUnitySend() {
        this.unityEnabled = true;
    }

    public boolean isSdkReady() {
        // Readiness is the login helper's logged-in state.
        return FacebookLoginHelper.getInstance().isLoggedIn();
    }

    public void logSessionDuration(String paramName) {
        // Elapsed time since startTime. For example, 45000 ms is logged with the event, while
        // 130000 ms leaves the duration field out but still logs the event.
        long duration = System.currentTimeMillis() - this.startTime;
        logTimedEvent(StringDecoder.decode(new byte[]{}, ""), duration, TrackerConfig.isEnabled());
    }

    public void launchBillingFlow(String sku) {
        AppsFlyerLib.getInstance().launchBillingFlow(sku);
    }

    public void showBanner() {
        // Always passes 1 as the banner id.
        AppsFlyerLib.getInstance().showBannerAd(1);
    }

    public void trackEventByKey(String keyStr) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(keyStr);
    }

    public void logEffective() {
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String eventName, String paramsStr) {
        AppsFlyerLib.getInstance().logNormal(eventName, paramsStr);
    }

    public void logNormalForJson(String eventName, String jsonStr) {
        AppsFlyerLib.getInstance().logNormalForJson(eventName, jsonStr);
    }

    public void logRewardedAdBtnExposure(String placementId) {
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(placementId);
    }

    public void logUserEvent(String eventName, int eventValue) {
        AppsFlyerLib.getInstance().logUserEvent(eventName, eventValue);
    }

    public void logUserInvite(String campaignId, String userId) {
        AppsFlyerLib.getInstance().logUserInvite(campaignId, userId);
    }

    public void logUserStatus(String status, String userId) {
        AppsFlyerLib.getInstance().logUserStatus(status, userId);
    }

    public void newbyearHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(placementId);
    }

    public void newbyearOpenInteractive(String placementId) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(placementId);
    }

    public void newbyearShowIconAd(Activity activity, String placementId, int x, int y, int width, int height) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(activity, placementId, x, y, width, height);
    }

    public void okSpinHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().okSpinHideIconAd(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return AppsFlyerLib.getInstance().okSpinIsIconReady(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public void okSpinLoadIconAd(String placementId) {
        AppsFlyerLib.getInstance().okSpinLoadIconAd(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        AppsFlyerLib.getInstance().okSpinOpenInteractive(placementId);
    }

    public void okSpinShowIconAd(String placementId, int x, int y, int width, int height) {
        AppsFlyerLib.getInstance().okSpinShowIconAd(placementId, x, y, width, height);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Activity results go to both SDKs, AppsFlyer first, then the login helper.
        AppsFlyerLib.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        AppsFlyerLib.getInstance().onDestroy(activity);
    }

    public void onLoginSuccess(String userId, String extId) {
        AppsFlyerLib.getInstance().onLoginSuccess(userId, extId);
    }

    public void onPause(Activity activity) {
        AppsFlyerLib.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        AppsFlyerLib.getInstance().onResume(activity);
    }

    public void onStart(Activity activity) {
        AppsFlyerLib.getInstance().onStart(activity);
    }

    public void onUpdateLtv24HJson(String jsonStr) {
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(jsonStr);
    }

    public void queryProductDetails(String[] productIds, String[] productTypes) {
        AppsFlyerLib.getInstance().queryProductDetails(productIds, productTypes);
    }

    public void queryPurchaseHistory() {
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context context, String extraInfo) {
        AppsFlyerLib.getInstance().reportError(context, extraInfo);
    }

    public void setAdsIconConfig(String configJson) {
        AppsFlyerLib.getInstance().setAdsIconConfig(configJson);
    }

    public void setAdsInterstitialConfig(String configJson) {
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(configJson);
    }

    public void setAdsNewConfig(String configJson) {
        AppsFlyerLib.getInstance().setAdsNewConfig(configJson);
    }

    public void setAdsNewbyearConfig(String configJson) {
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(configJson);
    }

    public void setNetOptConfig(String configJson, String version) {
        AppsFlyerLib.getInstance().setNetOptConfig(configJson, version);
    }

    public void setSdkConfig(String configJson) {
        AppsFlyerLib.getInstance().setSdkConfig(configJson);
    }

    public void showInterstitialAd(String placementId) {
        AppsFlyerLib.getInstance().showInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        // Clears rewardPending before the show starts.
        this.rewardPending = false;
        AppsFlyerLib.getInstance().showRewardedVideo(placementId);
    }

    public boolean touchAndShowRewardedAd(String placementId) {
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(placementId);
    }

    public void initAds(Activity activity, ViewGroup adContainer) {
        // All five listeners are registered before init(activity, adContainer), so they are in
        // place while init runs; the default login callback is built only after.
        AppsFlyerLib.getInstance().setVideoAdListener(new VideoAdListener(this));
        AppsFlyerLib.getInstance().setInterstitialAdListener(new InterstitialAdListener(this));
        AppsFlyerLib.getInstance().setBannerAdListener(new BannerAdListener(this));
        AppsFlyerLib.getInstance().setBillingListener(new BillingMessageListener(this));
        AppsFlyerLib.getInstance().setIconAdListener(new IconAdListener(this));
        AppsFlyerLib.getInstance().init(activity, adContainer);
        initDefaultCallback();
    }

    public void launchBillingFlow(String sku, String accountId, String profileId) {
        AppsFlyerLib.getInstance().launchBillingFlow(sku, accountId, profileId);
    }

    /**
     * The overloads of launchBillingFlow and onLoginSuccess each map to the AppsFlyerLib method
     * with the same arguments.
     */
    public void onLoginSuccess(long sessionId, String signature, String token) {
        AppsFlyerLib.getInstance().onLoginSuccess(sessionId, signature, token);
    }

    public void onLoginSuccess(String accountId) {
        AppsFlyerLib.getInstance().onLoginSuccess(accountId);
    }

    public void setCallback(LoginListener callback) {
        // Before initAds has run, defaultCallback is still null, so a null argument reaches login
        // as null.
        if (callback == null) {
            callback = this.defaultCallback;
        }
        FacebookLoginHelper.getInstance().login(callback);
    }

    // Durations are only reported when they fall within (0, 120000) ms.
    private void logTimedEvent(String paramName, long duration, boolean trackerEnabled) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), paramName);
            // Both bounds are excluded: 0, negative values and 120000 are dropped, while 119999 is
            // kept.
            if (duration > 0 && duration < 120000L) {
                json.put(StringDecoder.decode(new byte[]{}, ""), duration);
            }
            if (trackerEnabled) {
                // The tracker field is written only when it is true, never as false.
                json.put(StringDecoder.decode(new byte[]{}, ""), true);
            }
            // Goes through logEvent, so the object is wrapped again under the event name.
            logEvent(StringDecoder.decode(new byte[]{}, ""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
