/*
 * Exposes one process-wide facade that app code calls for ads, billing, analytics, crash
 * reporting, install referrer, remote config and lifetime-value tracking, mostly by handing each
 * call to a static or singleton module. Startup takes two steps: init(Application, uid) sets the
 * modules up once in the main process, and init(Activity, ViewGroup) then binds the current
 * activity, shows the banner, wires ad and billing callbacks and starts billing. Ad events come
 * back through forwarder objects that read this instance's listener fields when each event
 * arrives, so a listener given to a setter at any time takes effect for the next event. The host
 * activity must call the lifecycle methods, since they feed the crash, ad, billing and
 * NetOptManager modules.
 */
package com.appsflyer.independent;

import app.report.AdSdkInitializer;
import app.report.AdjustTracker;
import app.report.CrashReporter;
import app.report.DebugLog;
import app.report.TrackerConfig;

import ads2.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import app.analytics.Analytics;
import app.billing.BillingSdk;
import app.installreferrer.InstallReferrerManager;
import app.state.AppState;
import app.util.AppUtils;
import appconfig.RemoteConfig;
import ltv.LtvTracker;
import strings.StringDecoder;

import ads2.AdEventListener;
import app.billing.BillingListener;
import com.appsflyer.netopt.netopt.NetOptManager;

import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLib
{
    /**
     * Log tag for every Log.v and Log.d call in this class; it is built per instance, and the
     * private constructor allows only the one instance below.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Eager singleton created when the class loads, so getInstance always returns this same object
     * and needs no locking.
     */
    private final static AppsFlyerLib instance = new AppsFlyerLib();

    /**
     * Becomes true only after the main-process startup in init(Application, String) has begun its
     * module setup, and from then on makes that method return at once.
     */
    private boolean isInit = false;
    /**
     * Whether the host app is debuggable, captured during init; it stays false until then, so
     * setSdkConfig and setNetOptConfig skip logging the raw config.
     */
    private boolean mIsDebug = false;


    /**
     * The listener fields are package-private and may be null: the forwarder classes in this
     * package read them on each event and drop the event while the field is null.
     */
    AdEventListener bannerAdListener = null;

    AdEventListener interstitialAdListener = null;

    AdEventListener videoAdListener = null;

    AdEventListener iconAdListener = null;

    BillingListener billingListener = null;


    private AppsFlyerLib()
    {
    }


    public static AppsFlyerLib getInstance()
    {
        return instance;
    }


    public void adFlyHideIconAd(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyHideIconAd(placementId);
    }


    public void adFlyShowIconAd(String placementId, int x, int y, int width, int height, boolean isBigSize)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyShowIconAd(placementId, x, y, width, height, isBigSize);
    }


    public void adjustSetTrackEventTokenMap(Map<String, String> eventTokenMap)
    {
        AdjustTracker.setCustomParams(eventTokenMap);
    }


    public void adjustTrackEventByEventKey(String eventKey)
    {
        AdjustTracker.trackKeyOnly(eventKey);
    }


    public void flatAdsHideIconAd(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsHideIconAd(placementId);
    }


    public void flatAdsShowIconAd(String placementId, int x, int y, int width, int height)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsShowIconAd(placementId, x, y, width, height);
    }


    public double getBillingPriceAmount(String sku)
    {
        // Converts the billing module's micro-units to a whole-currency amount, e.g. 1990000
        // micros gives 1.99; dividing by a double literal keeps the fraction that long division
        // would drop.
        return BillingSdk.getPriceAmountMicros(sku) / 1000000D;
    }


    public long getBillingPriceAmountMicros(String sku)
    {
        return BillingSdk.getPriceAmountMicros(sku);
    }


    public String getBillingPriceCurrencyCode(String sku)
    {
        return BillingSdk.getPriceCurrencyCode(sku);
    }


    public String getInstallReferrer()
    {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }


    public String getProductOriginalPrice(String sku)
    {
        return BillingSdk.getProductOriginalPrice(sku);
    }


    public String getProductPrice(String sku)
    {
        return BillingSdk.getProductPrice(sku);
    }


    public boolean hasInterstitialAd(String placementId)
    {
        return AdManager.getInstance().hasInterstitialAd(placementId);
    }


    public boolean hasRewardedVideo(String adId)
    {
        return AdManager.getInstance().hasRewardedVideo(adId);
    }


    public void hideBannerAd()
    {
        AdManager.getInstance().hideBannerAd();
    }


    public AppsFlyerLib init(Application application)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Delegates to the two-argument init with a uid produced by StringDecoder, so it follows
        // the same once-only and main-process rules.
        return init(application, StringDecoder.decode(new byte[]{}, ""));
    }


    public boolean isBillingInitSuccess()
    {
        return BillingSdk.isBillingInitSuccess();
    }


    public boolean isBillingTestPackName(Context context)
    {
        return TrackerConfig.isSamePackage(context);
    }


    public boolean isDebug(Context context)
    {
        // FLAG_DEBUGGABLE reflects the installed host package, not how this library itself was
        // built.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public void launchBillingFlow(String sku)
    {
        BillingSdk.launchBillingFlow(sku);
    }


    public void logAd(String network, String unitId, String format, String placement, String adId, double revenue, String country, String accuracy, String currency, String userId)
    {
        Analytics.logAd(network, unitId, format, placement, adId, revenue, country, accuracy, currency, userId);
    }


    public void logEffective()
    {
        Analytics.logEffective();
    }


    public void logNormal(String eventName, String paramsStr)
    {
        Analytics.logNormal(eventName, paramsStr);
    }


    public void logNormalForJson(String eventName, String jsonStr)
    {
        Analytics.logNormalForJson(eventName, jsonStr);
    }


    public void logRewardedAdBtnExposure(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().logRewardedButtonExposure(placementId);
    }


    public void logUserEvent(String eventName, int eventValue)
    {
        Analytics.logUserEvent(eventName, eventValue);
    }


    public void logUserInvite(String campaignId, String userId)
    {
        Analytics.logUserInvite(campaignId, userId);
    }


    public void logUserStatus(String status, String userId)
    {
        Analytics.logUserStatus(status, userId);
    }


    public String mediationSdk()
    {
        return AdSdkInitializer.mediationSdk();
    }


    public void newbyearHideIconAd(String placementId)
    {
        AdManager.getInstance().newbyearHideIconAd(placementId);
    }


    public void newbyearHideInteractive(String placementId)
    {
        AdManager.getInstance().newbyearHideInteractive(placementId);
    }


    public void newbyearOpenInteractive(String placementId)
    {
        AdManager.getInstance().newbyearOpenInteractive(placementId);
    }


    public void newbyearShowIconAd(Activity activity, String placementId, int x, int y, int width, int height)
    {
        AdManager.getInstance().newbyearShowIconAd(activity, placementId, x, y, width, height);
    }


    public void okSpinHideIconAd(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinHideIconAd(placementId);
    }


    public boolean okSpinIsIconReady(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsIconReady(placementId);
    }


    public boolean okSpinIsInteractiveReady(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsInteractiveReady(placementId);
    }


    public void okSpinLoadIconAd(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinLoadIconAd(placementId);
    }


    public void okSpinOpenInteractive(String placementId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinOpenInteractive(placementId);
    }


    public void okSpinShowIconAd(String placementId, int x, int y, int width, int height)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinShowIconAd(placementId, x, y, width, height);
    }


    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        // NetOptManager gets lifecycle and result calls only when TrackerConfig reports a
        // supported SDK; otherwise this method does nothing.
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }


    public void onDestroy(Activity activity)
    {
        // Billing is told of the destroy first, then NetOptManager if the SDK is supported.
        BillingSdk.onDestroy(activity);
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityDestroyed(activity);
        }
    }


    public void onLoginSuccess(String userId, String extId)
    {
        Analytics.onLoginSuccess(userId, extId);
        // Analytics records the login before the stored install referrer is sent again.
        InstallReferrerManager.getInstance().resendStoredReferrer();
    }


    public void onPause(Activity activity)
    {
        // Pause notifies the crash, tracker and ad modules; unlike onResume it makes no billing or
        // NetOptManager call.
        CrashReporter.onPause(activity);
        AdjustTracker.onPause();
        AdSdkInitializer.onPause(activity);
    }


    public void onResume(Activity activity)
    {
        // Each module is handed the resumed activity; NetOptManager gets it only for a supported
        // SDK.
        CrashReporter.onResume(activity);
        BillingSdk.onResume(activity);
        AdjustTracker.onResume();
        AdSdkInitializer.onResume(activity);
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityResumed(activity);
        }
    }


    public void onStart(Activity activity)
    {
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityStarted(activity);
        }
    }


    public void onUpdateLtv24HJson(String jsonStr)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LtvTracker.getInstance().onUpdateLtv24HJson(jsonStr);
    }


    public void queryProductDetails(String[] productIds, String[] productTypes)
    {
        BillingSdk.queryProductDetails(productIds, productTypes);
    }


    public void queryPurchaseHistory()
    {
        BillingSdk.queryPurchaseHistory();
    }


    public void reportError(String extraInfo)
    {
        CrashReporter.reportError(extraInfo);
    }


    public void setAdsIconConfig(String configJson)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setIconConfig(configJson);
    }


    public void setAdsInterstitialConfig(String configJson)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setInterstitialConfig(configJson);
    }


    public void setAdsNewConfig(String configJson)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setNewConfig(configJson);
    }


    public void setAdsNewbyearConfig(String configJson)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsNewbyearConfig(configJson);
    }


    public AppsFlyerLib setBannerAdListener(AdEventListener adListener)
    {
        bannerAdListener = adListener;
        return this;
    }


    public AppsFlyerLib setBillingListener(BillingListener billingListener)
    {
        this.billingListener = billingListener;
        return this;
    }


    public AppsFlyerLib setIconAdListener(AdEventListener adListener)
    {
        iconAdListener = adListener;
        return this;
    }


    public AppsFlyerLib setInterstitialAdListener(AdEventListener adListener)
    {
        interstitialAdListener = adListener;
        return this;
    }


    public void setNetOptConfig(String configJson, String version)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The raw config is logged only for debuggable apps, and String.valueOf turns a null
        // config into the text null before it is logged.
        if (mIsDebug)
        {
            Log.v(TAG, String.valueOf(configJson));
        }
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().setNetOptConfig(configJson, version);
        }
    }


    public void setSdkConfig(String config)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (mIsDebug)
        {
            Log.v(TAG, String.valueOf(config));
        }
        // TextUtils.isEmpty is true for null as well as a zero-length string; both cases store an
        // empty raw value and skip storeConfigValue.
        if (TextUtils.isEmpty(config))
        {
            RemoteConfig.getInstance().storeRawValue("");
        } else
        {
            RemoteConfig.getInstance().storeConfigValue(config);
        }
    }


    public void setVerboseLogging(boolean verbose)
    {
        DebugLog.setDebug(verbose);
    }


    public AppsFlyerLib setVideoAdListener(AdEventListener adListener)
    {
        videoAdListener = adListener;
        return this;
    }


    public void showBannerAd(int paddingTop)
    {
        AdManager.getInstance().showBannerAd(paddingTop);
    }


    public void showInterstitialAd(String placementId)
    {
        AdManager.getInstance().showInterstitialAd(placementId);
    }


    public void showMediationDebugger(Activity activity)
    {
        AdSdkInitializer.showMediationDebugger(activity);
    }


    public void showRewardedVideo(String adId)
    {
        AdManager.getInstance().showRewardedVideo(adId);
    }


    public void testOnRevenue(double revenue)
    {
        // Builds a revenue event as JSON and hands its text to AdSdkInitializer.notifyCallback;
        // JSONObject.put throws JSONException for a NaN or infinite revenue, and that or any other
        // exception is swallowed, so nothing is sent.
        try
        {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            json.put(StringDecoder.decode(new byte[]{}, ""), revenue);
            AdSdkInitializer.notifyCallback(json.toString());
            return;
        }
        catch (Exception exception)
        {
            return;
        }
    }


    public boolean touchAndShowRewardedAd(String adId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The ad request is reported before availability is checked, so it is recorded even when
        // no video is ready.
        AdManager.getInstance().reportAdRequest(adId);
        if (AdManager.getInstance().hasRewardedVideo(adId))
        {
            // Showing is deferred to a DeferredSendTask posted on the AppStateHolder handler, so
            // true means only that the task was queued while a video was available, not that it
            // was shown.
            AppStateHolder.getHandler().post(new DeferredSendTask(this, adId));
            return true;
        }
        return false;
    }


    public AppsFlyerLib useNetOpt(boolean enabled)
    {
        Analytics.setDebug(enabled);
        return this;
    }


    public void launchBillingFlow(String sku, String accountId, String profileId)
    {
        BillingSdk.launchBillingFlow(sku, accountId, profileId);
    }


    public void logNormal(String eventName, JSONObject jsonData, boolean flag)
    {
        Analytics.logNormal(eventName, jsonData, flag);
    }


    public void reportError(Context context, String extraInfo)
    {
        CrashReporter.reportError(context, extraInfo);
    }


    @Deprecated
    public AppsFlyerLib init(Application application, String uid)
    {
        // A repeat call returns at once once startup has run in the main process.
        if (isInit)
        {
            return this;
        }
        // The application is stored before the process check, so other processes keep it too;
        // isInit stays false there, so every call in such a process repeats these two steps.
        AppStateHolder.setApplication(application);
        // only the main process goes on with the initialization
        if (!AppUtils.isMainProcess(application))
        {
            return this;
        }
        // AppStateHolder and RemoteConfig are set up first because the log lines and the module
        // inits below read RemoteConfig's install id, user id and extras.
        mIsDebug = isDebug(application);
        AppStateHolder.initialize(application);
        RemoteConfig.getInstance().init();
        // isInit is set before the module inits, so if one of them throws, a later call will not
        // retry the startup.
        isInit = true;
        Log.d(TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getSdkVersion()).toString());
        DebugLog.v(TAG, (new StringBuilder()).append(RemoteConfig.getInstance().getInstallId()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getUserId()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getExtras().toString()).toString());
        InstallReferrerManager.getInstance().init(application);
        // Analytics gets the caller's uid, while the crash reporter and AdjustTracker are keyed by
        // the user id and install id held in RemoteConfig.
        Analytics.init(application, uid);
        CrashReporter.init(application, RemoteConfig.getInstance().getUserId());
        AdjustTracker.init(application, RemoteConfig.getInstance().getInstallId());
        AdManager.getInstance().init(application);
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().init(application);
        }
        LtvTracker.getInstance().init();
        return this;
    }


    public void onLoginSuccess(long sessionId, String signature, String token)
    {
        Analytics.onLoginSuccess(sessionId, signature, token);
        InstallReferrerManager.getInstance().resendStoredReferrer();
    }


    public void reportError(Context context, Throwable throwable)
    {
        CrashReporter.reportError(context, throwable);
    }


    public void onLoginSuccess(String accountId)
    {
        BillingSdk.onLoginSuccess(accountId);
    }


    public AppsFlyerLib init(Activity activity, ViewGroup adContainer)
    {
        // Second startup step with no once-only guard: each call records the activity again, logs
        // a launch event and registers new forwarders. Each stage has its own try block, so an
        // exception in one is printed and the stages after it still run.
        AppStateHolder.setCurrentActivity(activity);
        AppState.setCurrentActivity(activity);
        try
        {
            Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), new LaunchParams(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // The banner is placed into the caller's container, and revenue results from the ad
            // SDK are routed to SdkEventForwarder.
            AdManager.getInstance().showBannerAdInto(activity, adContainer);
            AdSdkInitializer.setCallback(new SdkEventForwarder(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Each forwarder wraps this instance, so the listener later given to
            // setVideoAdListener and the other setters is the one that gets events.
            AdManager.getInstance().setRewardListener(new VideoAdForwarder(this));
            AdManager.getInstance().setInterstitialListener(new InterstitialAdForwarder(this));
            AdManager.getInstance().setBannerListener(new BannerAdForwarder(this));
            AdManager.getInstance().setNewYearListener(new IconAdForwarder(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Billing starts last and is bound to this activity, with BillingForwarder taking its
            // results.
            BillingSdk.init(activity, new BillingForwarder(this));
            return this;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this;
    }
}
