/*
 * Gives the app one facade over its ad stack. init reads remote extras once, starts the SDK
 * initializer and the mediation and miscellaneous SDKs, then asks for consent. The other methods
 * forward config JSON, listeners, show calls and readiness checks to MediationController, the
 * miscellaneous SDK or the newbyear icon manager. Calls into the miscellaneous SDK run only when
 * TrackerConfig.isScopeAll() is true, while the newbyear calls are never gated. The only state is
 * the singleton and its initialized flag.
 */
package ads2;

import app.report.AdSdkInitializer;

import ads.mediation.MediationController;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.netopt.netopt.NetOptManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;
import app.report.TrackerConfig;
import appconfig.RemoteConfig;

public class AdManager {
    /**
     * Eager singleton; the private constructor makes getInstance the only way to reach it.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set only once init gets non-null extras, so later init calls return early.
     */
    private boolean initialized = false;
    private static String TAG = "";

    static {
        // The log tag is decoded once, when the class loads.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private AdManager() {
    }

    /**
     * Turns a flat JSON object string into a key-to-string map. It returns null for empty input or
     * when parsing throws, so callers must tell null apart from an empty map. Example: '{"":"x"}'
     * skips its only key because the key is empty, and returns an empty map, not null.
     */
    private Map<String, String> parseParamMap(String paramMaps) {
        if (TextUtils.isEmpty(paramMaps)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(paramMaps);
            Map<String, String> paramMap = new HashMap<>();
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = "";
                if (object.has(key)) {
                    value = object.getString(key);
                }
                // Values equal to the decoded marker are left out of the map
                if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, ""))) {
                    continue;
                }
                paramMap.put(key, value);
            }
            return paramMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setInterstitialConfig(String configJson) {
        MediationController.getInstance().applyAdsConfig(configJson);
    }

    public void setNewConfig(String configJson) {
        MediationController.getInstance().applySdkConfig(configJson);
    }

    public void setIconConfig(String configJson) {
        MediationController.getInstance().applyIconConfig(configJson);
    }

    public void showRewardedOrInterstitial(String placement) {
        MediationController.getInstance().showRewardedOrInterstitial(placement);
    }

    public void reportAdRequest(String placement) {
        MediationController.getInstance().reportAdRequest(placement);
    }

    public void logRewardedButtonExposure(String placement) {
        // Forwards the placement to the controller's failure report.
        MediationController.getInstance().reportAdFailure(placement);
    }

    public void setBannerListener(AdEventListener listener) {
        MediationController.getInstance().setBannerListener(listener);
    }

    public void adFlyHideIconAd(String placementId) {
        // The miscellaneous SDK is reached only when the tracker scope is all; otherwise this call
        // and the similar gated ones do nothing.
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.adFlyHideIconAd(placementId);
        }
    }

    public void adFlyShowIconAd(String placementId, int x, int y, int width, int height, boolean isTestMode) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.adFlyShowIconAd(placementId, x, y, width, height, isTestMode);
        }
    }


    public void setInterstitialListener(AdEventListener listener) {
        MediationController.getInstance().setInterstitialListener(listener);
    }

    public void setRewardListener(AdEventListener listener) {
        MediationController.getInstance().setRewardListener(listener);
    }

    public void flatAdsHideIconAd(String placementId) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.flatAdsHideIconAd(placementId);
        }
    }

    public void flatAdsShowIconAd(String position, int x, int y, int width, int height) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.flatAdsShowIconAd(position, x, y, width, height);
        }
    }

    public boolean hasInterstitialAd(String from) {
        return MediationController.getInstance().hasInterstitialAd(from);
    }

    public boolean hasRewardedVideo(String from) {
        return MediationController.getInstance().hasRewardedVideo(from);
    }

    public void hideBannerAd() {
        MediationController.getInstance().hideBannerAd();
    }

    /**
     * Unlike the other icon calls, the newbyear ones are not scope-gated and go straight to the
     * icon manager.
     */
    public void newbyearHideIconAd(String placeId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().removeIcon(placeId);
    }

    public void newbyearHideInteractive(String placeId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().hideDialogById(placeId);
    }

    public void newbyearOpenInteractive(String placeId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().showDialog(placeId);
    }

    public void newbyearShowIconAd(Activity activity, String placeId, int x, int y, int width, int height) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().showIcon(activity, placeId, x, y, width, height);
    }

    public void okSpinHideIconAd(String placementId) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.okSpinHideIconAd(placementId);
        }
    }

    public boolean okSpinIsIconReady(String placementId) {
        // With a narrower scope the icon is reported as not ready, without asking the SDK.
        if (TrackerConfig.isScopeAll()) {
            return MediationMiscSdk.okSpinIsIconReady(placementId);
        }
        return false;

    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        if (TrackerConfig.isScopeAll()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(placementId);
        }
        return false;
    }

    public void okSpinLoadIconAd(String placementId) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.okSpinLoadIconAd(placementId);
        }
    }

    public void okSpinOpenInteractive(String placementId) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.okSpinOpenInteractive(placementId);
        }
    }

    public void okSpinShowIconAd(String placementId, int x, int y, int width, int height) {
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.okSpinShowIconAd(placementId, x, y, width, height);
        }
    }

    public void setAdsNewbyearConfig(String configJson) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().loadAds(configJson);
    }


    public void showBannerAd(int paddingTop) {
        MediationController.getInstance().showBannerAd(paddingTop);
    }


    public void showInterstitialAd(String from) {
        MediationController.getInstance().showInterstitialAd(from);
    }

    public void showRewardedVideo(String from) {
        MediationController.getInstance().showRewardedVideo(from);
    }

    /**
     * Always starts the mediation AdManager. It starts the miscellaneous SDK, with the debug flag,
     * only for full scope. It configures the app-open manager only when the configured mediation
     * SDK name matches the decoded value; any other name just logs.
     */
    private void initSdk(Application app, Map<String, String> defaultParams) {
        ads.mediation.AdManager.getInstance().init();
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.init(app, defaultParams, com.appsflyer.independent.AppStateHolder.isDebug());
        }
        if (TextUtils.equals(AdSdkInitializer.mediationSdk(), StringDecoder.decode(new byte[]{}, ""))) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            AdmobAppOpenManager.getInstance().configure(app, defaultParams);
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void init(Application app) {
        // Extras are read before the initialized check, so every repeated call still queries
        // RemoteConfig.
        Map<String, String> defaultParams = RemoteConfig.getInstance().getExtras();
        if (initialized) {
            return;
        }
        // Null extras log an error and leave initialized false, so a later call can retry once
        // remote config has data.
        if (defaultParams != null) {
            // The flag is set before any SDK starts, so an exception in the steps below still
            // blocks a second attempt.
            initialized = true;
            boolean useMediationSdkConfig = TrackerConfig.isSupportedSdk();
            AdSdkInitializer.initWithRealUnits(app, defaultParams, useMediationSdkConfig);
            initSdk(app, defaultParams);
            if (useMediationSdkConfig) {
                // Consent is requested only after the SDKs are initialized, and only for supported
                // SDK setups; the listener receives this manager.
                NetOptManager.getInstance().requestConsent(new ConsentListener(this));
            }
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void showBannerAdInto(Activity activity, ViewGroup viewGroup) {
        // Binds the controller to the activity and container, then hands the activity to the
        // miscellaneous SDK when the scope is all.
        MediationController.getInstance().initialize(activity, viewGroup);
        if (TrackerConfig.isScopeAll()) {
            MediationMiscSdk.init(activity);
        }
    }

    /**
     * Takes the events package's listener type, not this package's AdEventListener.
     */
    public void setNewYearListener(events.AdEventListener adsEventNewbyear) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().setListener(adsEventNewbyear);
    }
}
