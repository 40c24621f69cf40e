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
import app.billing.BillingListener2;
import com.appsflyer.netopt.netopt.NetOptManager;

import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLib
{
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private final static AppsFlyerLib instance = new AppsFlyerLib();

    private boolean isInit = false;
    private boolean mIsDebug = false;


    AdEventListener bannerAdListener = null;

    AdEventListener interstitialAdListener = null;

    AdEventListener videoAdListener = null;

    AdEventListener iconAdListener = null;

    BillingListener2 billingListener = null;


    private AppsFlyerLib()
    {
    }


    public static AppsFlyerLib getInstance()
    {
        return instance;
    }


    public void adFlyHideIconAd(String str)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyHideIconAd(str);
    }


    public void adFlyShowIconAd(String str, int i, int j, int k, int i1, boolean flag)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyShowIconAd(str, i, j, k, i1, flag);
    }


    public void adjustSetTrackEventTokenMap(Map<String, String> map)
    {
        AdjustTracker.setCustomParams(map);
    }


    public void adjustTrackEventByEventKey(String s)
    {
        AdjustTracker.trackKeyOnly(s);
    }


    public void flatAdsHideIconAd(String str)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsHideIconAd(str);
    }


    public void flatAdsShowIconAd(String str, int i, int j, int k, int l)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsShowIconAd(str, i, j, k, l);
    }


    public double getBillingPriceAmount(String s)
    {
        return BillingSdk.getPriceAmountMicros(s) / 1000000D;
    }


    public long getBillingPriceAmountMicros(String s)
    {
        return BillingSdk.getPriceAmountMicros(s);
    }


    public String getBillingPriceCurrencyCode(String s)
    {
        return BillingSdk.getPriceCurrencyCode(s);
    }


    public String getInstallReferrer()
    {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }


    public String getProductOriginalPrice(String s)
    {
        return BillingSdk.getProductOriginalPrice(s);
    }


    public String getProductPrice(String s)
    {
        return BillingSdk.getProductPrice(s);
    }


    public boolean hasInterstitialAd(String s)
    {
        return AdManager.getInstance().hasInterstitialAd(s);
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
        boolean flag;
        if ((context.getApplicationInfo().flags & 2) != 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }


    public void launchBillingFlow(String s)
    {
        BillingSdk.launchBillingFlow(s);
    }


    public void logAd(String network, String unitId, String format, String placement, String adId, double revenue, String country, String accuracy, String currency, String userId)
    {
        Analytics.logAd(network, unitId, format, placement, adId, revenue, country, accuracy, currency, userId);
    }


    public void logEffective()
    {
        Analytics.logEffective();
    }


    public void logNormal(String s, String s1)
    {
        Analytics.logNormal(s, s1);
    }


    public void logNormalForJson(String s, String s1)
    {
        Analytics.logNormalForJson(s, s1);
    }


    public void logRewardedAdBtnExposure(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().logRewardedButtonExposure(s);
    }


    public void logUserEvent(String s, int i)
    {
        Analytics.logUserEvent(s, i);
    }


    public void logUserInvite(String s, String s1)
    {
        Analytics.logUserInvite(s, s1);
    }


    public void logUserStatus(String s, String s1)
    {
        Analytics.logUserStatus(s, s1);
    }


    public String mediationSdk()
    {
        return AdSdkInitializer.mediationSdk();
    }


    public void newbyearHideIconAd(String s)
    {
        AdManager.getInstance().newbyearHideIconAd(s);
    }


    public void newbyearHideInteractive(String s)
    {
        AdManager.getInstance().newbyearHideInteractive(s);
    }


    public void newbyearOpenInteractive(String s)
    {
        AdManager.getInstance().newbyearOpenInteractive(s);
    }


    public void newbyearShowIconAd(Activity activity, String s, int i, int j, int k, int l)
    {
        AdManager.getInstance().newbyearShowIconAd(activity, s, i, j, k, l);
    }


    public void okSpinHideIconAd(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinHideIconAd(s);
    }


    public boolean okSpinIsIconReady(String adId)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsIconReady(adId);
    }


    public boolean okSpinIsInteractiveReady(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsInteractiveReady(s);
    }


    public void okSpinLoadIconAd(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinLoadIconAd(s);
    }


    public void okSpinOpenInteractive(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinOpenInteractive(s);
    }


    public void okSpinShowIconAd(String s, int i, int j, int k, int l)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinShowIconAd(s, i, j, k, l);
    }


    public void onActivityResult(Activity activity, int i, int j, Intent intent)
    {
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityResult(activity, i, j, intent);
        }
    }


    public void onDestroy(Activity activity)
    {
        BillingSdk.onDestroy(activity);
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().onActivityDestroyed(activity);
        }
    }


    public void onLoginSuccess(String s, String s1)
    {
        Analytics.onLoginSuccess(s, s1);
        InstallReferrerManager.getInstance().resendStoredReferrer();
    }


    public void onPause(Activity activity)
    {
        CrashReporter.onPause(activity);
        AdjustTracker.onPause();
        AdSdkInitializer.onPause(activity);
    }


    public void onResume(Activity activity)
    {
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


    public void onUpdateLtv24HJson(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LtvTracker.getInstance().onUpdateLtv24HJson(s);
    }


    public void queryProductDetails(String[] productIds, String[] productTypes)
    {
        BillingSdk.queryProductDetails(productIds, productTypes);
    }


    public void queryPurchaseHistory()
    {
        BillingSdk.queryPurchaseHistory();
    }


    public void reportError(String s)
    {
        CrashReporter.reportError(s);
    }


    public void setAdsIconConfig(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setIconConfig(s);
    }


    public void setAdsInterstitialConfig(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setInterstitialConfig(s);
    }


    public void setAdsNewConfig(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setNewConfig(s);
    }


    public void setAdsNewbyearConfig(String s)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsNewbyearConfig(s);
    }


    public AppsFlyerLib setBannerAdListener(AdEventListener adListener)
    {
        bannerAdListener = adListener;
        return this;
    }


    public AppsFlyerLib setBillingListener(BillingListener2 billingListener)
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


    public void setNetOptConfig(String s, String s1)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (mIsDebug)
        {
            Log.v(TAG, (new StringBuilder()).append("").append(s).toString());
        }
        if (TrackerConfig.isSupportedSdk())
        {
            NetOptManager.getInstance().setNetOptConfig(s, s1);
        }
    }


    public void setSdkConfig(String config)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (mIsDebug)
        {
            Log.v(TAG, (new StringBuilder()).append("").append(config).toString());
        }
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


    public void showBannerAd(int i)
    {
        AdManager.getInstance().showBannerAd(i);
    }


    public void showInterstitialAd(String s)
    {
        AdManager.getInstance().showInterstitialAd(s);
    }


    public void showMediationDebugger(Activity activity)
    {
        AdSdkInitializer.showMediationDebugger(activity);
    }


    public void showRewardedVideo(String adId)
    {
        AdManager.getInstance().showRewardedVideo(adId);
    }


    public void testOnRevenue(double d)
    {
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            jsonobject.put(StringDecoder.decode(new byte[]{}, ""), d);
            AdSdkInitializer.notifyCallback(jsonobject.toString());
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
        AdManager.getInstance().setAppOpenUnitId(adId);
        if (AdManager.getInstance().hasRewardedVideo(adId))
        {
            AppStateHolder.getHandler().post(new DeferredSendTask(this, adId));
            return true;
        }
        return false;
    }


    public AppsFlyerLib useNetOpt(boolean flag)
    {
        Analytics.setDebug(flag);
        return this;
    }


    public void launchBillingFlow(String s, String s1, String s2)
    {
        BillingSdk.launchBillingFlow(s, s1, s2);
    }


    public void logNormal(String s, JSONObject jsonobject, boolean flag)
    {
        Analytics.logNormal(s, jsonobject, flag);
    }


    public void reportError(Context context, String s)
    {
        CrashReporter.reportError(context, s);
    }


    @Deprecated
    public AppsFlyerLib init(Application application, String s)
    {
        if (isInit)
        {
            return this;
        }
        AppStateHolder.setApplication(application);
        // only the main process goes on with the initialization
        if (!AppUtils.isMainProcess(application))
        {
            return this;
        }
        mIsDebug = isDebug(application);
        AppStateHolder.initialize(application);
        RemoteConfig.getInstance().init();
        isInit = true;
        Log.d(TAG, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getSdkVersion()).toString());
        DebugLog.v(TAG, (new StringBuilder()).append(RemoteConfig.getInstance().getInstallId()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getUserId()).append(StringDecoder.decode(new byte[]{}, "")).append(RemoteConfig.getInstance().getExtras().toString()).toString());
        InstallReferrerManager.getInstance().init(application);
        Analytics.init(application, s);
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


    public void onLoginSuccess(long l, String s, String s1)
    {
        Analytics.onLoginSuccess(l, s, s1);
        InstallReferrerManager.getInstance().resendStoredReferrer();
    }


    public void reportError(Context context, Throwable throwable)
    {
        CrashReporter.reportError(context, throwable);
    }


    public void onLoginSuccess(String s)
    {
        BillingSdk.onLoginSuccess(s);
    }


    public AppsFlyerLib init(Activity activity, ViewGroup viewgroup)
    {
        AppStateHolder.setCurrentActivity(activity);
        AppState.setCurrentActivity(activity);
        try
        {
            LaunchParams launchparams = new LaunchParams(this);
            Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), launchparams);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            AdManager.getInstance().showBannerAdInto(activity, viewgroup);
            AdSdkInitializer.setCallback(new SdkEventForwarder(this));
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
        }
        try
        {
            AdManager.getInstance().addRewardListener(new VideoAdForwarder(this));
            AdManager.getInstance().removeAdListener(new InterstitialAdForwarder(this));
            AdManager.getInstance().addAdListener(new BannerAdForwarder(this));
            AdManager.getInstance().setNewYearListener(new IconAdForwarder(this));
        }
        catch (Exception exception2)
        {
            exception2.printStackTrace();
        }
        try
        {
            BillingSdk.init(activity, new BillingForwarder(this));
            return this;
        }
        catch (Exception exception3)
        {
            exception3.printStackTrace();
        }
        return this;
    }
}
