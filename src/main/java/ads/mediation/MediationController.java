/*
 * A singleton that starts the MAX rewarded, interstitial and banner managers and applies remote
 * JSON config for the rewarded and interstitial mediation lists, their priorities and icon ads. It
 * routes show requests through AdManager and falls back to an interstitial when no rewarded video
 * is ready. The callback objects built during initialize receive this controller, and its
 * package-private listener fields and interstitialPending flag are open to them. Each config
 * method keeps working until its list has been applied once; reportAdEvent sends ad events to
 * analytics.
 */
package ads.mediation;

import app.report.AdSdkInitializer;
import app.report.DebugLog;
import app.report.TrackerConfig;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import ads2.BannerAdManager;
import ads2.InterstitialManager;
import ads2.RewardedVideoManager;

import app.analytics.Analytics;

import strings.StringDecoder;

import ads2.AdEventListener;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

// 主要的广告管理类
public class MediationController {
    /**
     * Decoded once, when the class loads, and used as the log tag throughout.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    
    /**
     * Built eagerly with the class, so getInstance never returns null.
     */
    private static final MediationController INSTANCE = new MediationController();
    
    // 配置应用标志
    private boolean sdkPriorityApplied = false;
    private boolean iconConfigApplied = false;
    /**
     * Each flag turns true only after a non-empty list was handed on: the interstitial list, the
     * rewarded list or the icon list. From then on the matching apply method returns at once. A
     * priority array alone never sets a flag.
     */
    private boolean interstitialPriorityApplied = false;

    /**
     * True when a rewarded request fell back to an interstitial; false after a direct interstitial
     * show. Package-private so classes of this package can read it.
     */
    boolean interstitialPending = false;
    
    // 回调监听器
    AdEventListener bannerListener = null;
    /**
     * Set by the app through the setters below; package-private so classes of this package can
     * reach them.
     */
    AdEventListener interstitialListener = null;
    AdEventListener rewardListener = null;
    
    // 最后显示广告的时间
    private long lastAdTime = 0L;
    
    // 私有构造函数（单例模式）
    private MediationController() {
    }
    
    // 初始化插页式广告并设置回调
    private void initFullscreenAds(Activity activity) {
        InterstitialManager.getInstance().loadAd(activity);
        // FullscreenCallback receives this controller, which gives it access to the controller's
        // package-private state.
        AdManager.getInstance().setInterstitialListener(new FullscreenCallback(this));
    }
    
    // 初始化激励广告并设置回调
    private void initRewardedAds(Activity activity) {
        RewardedVideoManager.getInstance()
            .withActivity(activity);
        // The rewarded bridge is built the same way, with this controller.
        AdManager.getInstance().setRewardedListener(new RewardedAdBridge(this));
    }
    
    // 更新最后广告时间
    final void updateLastAdTime() {
        Date date = new Date();
        // Wall-clock milliseconds since the epoch; lastAdTime stays 0 until this first runs.
        this.lastAdTime = date.getTime();
    }
    
    // 获取单例实例
    public static MediationController getInstance() {
        return INSTANCE;
    }
    
    // 记录广告事件
    final void reportAdEvent(String eventType, String detail, String network, String placement) {
        // Builds a data object holding the event type and only those optional fields that are
        // non-empty, then wraps it under a fixed pair before logging. Any JSON or logging
        // exception is printed and swallowed, so reporting never fails the caller.
        try {
            JSONObject adObject = new JSONObject();
            JSONObject dataObject = new JSONObject();
            dataObject.put(StringDecoder.decode(new byte[]{}, ""), eventType);
            
            // TextUtils.isEmpty is true for both null and "", so the null detail and network
            // passed by reportAdRequest and similar callers leave those fields out.
            if (!TextUtils.isEmpty(detail)) {
                dataObject.put(StringDecoder.decode(new byte[]{}, ""), detail);
            }
            if (!TextUtils.isEmpty(network)) {
                dataObject.put(StringDecoder.decode(new byte[]{}, ""), network);
            }
            if (!TextUtils.isEmpty(placement)) {
                dataObject.put(StringDecoder.decode(new byte[]{}, ""), placement);
            }
            
            adObject.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            adObject.put(StringDecoder.decode(new byte[]{}, ""), dataObject);
            
            Analytics.logNormalObject(StringDecoder.decode(new byte[]{}, ""), adObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // 应用广告配置
    public void applyAdsConfig(String adsConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + adsConfig);
        
        // Null or empty config returns before parsing and leaves the flag as it was.
        if (TextUtils.isEmpty(adsConfig)) {
            return;
        }
        
        // Once an interstitial list has been loaded, every later config is ignored, including its
        // priority array.
        if (interstitialPriorityApplied) {
            return;
        }
        
        try {
            JSONObject configObject = new JSONObject(adsConfig);
            // Both keys must be present and the tracker scope must be all. Otherwise nothing is
            // applied and the flag stays false, so a later config can try again.
            if (TrackerConfig.isScopeAll() && configObject.has(StringDecoder.decode(new byte[]{}, "")) && 
                configObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray maxMediationItems = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray interstitialPriorityArray = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                
                // optJSONArray gives null when the key does not hold an array, hence the null
                // check before the length test.
                if (maxMediationItems != null && maxMediationItems.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    AdManager.getInstance().loadInterstitialsFromJson(maxMediationItems);
                    // The flag is set only after the load returns; if the load throws, the catch
                    // leaves it false.
                    interstitialPriorityApplied = true;
                }
                
                // The priority array is applied on its own. With an empty list the flag stays
                // false, so a later call can apply the priority again.
                if (interstitialPriorityArray != null && interstitialPriorityArray.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setAdsInterstitialPriority(interstitialPriorityArray);
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    // 应用图标配置
    public void applyIconConfig(String iconConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + iconConfig);
        
        if (TextUtils.isEmpty(iconConfig)) {
            return;
        }
        
        // As with the other configs, the first non-empty icon list wins and later ones are
        // dropped.
        if (iconConfigApplied) {
            return;
        }
        
        try {
            JSONObject configObject = new JSONObject(iconConfig);
            if (TrackerConfig.isScopeAll() && configObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray iconItems = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                if (iconItems != null && iconItems.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setIconAdConfig(iconItems);
                    iconConfigApplied = true;
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    // 显示激励视频，没有时以插页式广告代替
    public void showRewardedOrInterstitial(String scene) {
        // Unlike showRewardedVideo, this reports no request event before showing.
        if (AdManager.getInstance().hasRewardedVideo(scene)) {
            AdManager.getInstance().showRewardedVideo(scene);
        } else {
            // Marks the interstitial as standing in for the rewarded video before it is shown.
            this.interstitialPending = true;
            AdManager.getInstance().showInterstitialAd(scene);
        }
    }
    
    // 报告广告请求
    public void reportAdRequest(String placement) {
        this.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }
    
    // 报告广告错误
    public void reportAdFailure(String placement) {
        // Differs from reportAdRequest only in the event type; both send the placement alone.
        this.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }
    
    // 应用广告网络配置
    public void applySdkConfig(String sdkConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + sdkConfig);
        
        if (TextUtils.isEmpty(sdkConfig)) {
            return;
        }
        
        // Once a rewarded list has been loaded, later calls are ignored, priority array included.
        if (sdkPriorityApplied) {
            return;
        }
        
        try {
            JSONObject configObject = new JSONObject(sdkConfig);
            if (TrackerConfig.isScopeAll() && configObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                // Needs a second key besides the first, and the scope check, before anything is
                // read.
                if (configObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONArray rewardedItems = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    JSONArray sdkPriorityArray = configObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    
                    if (rewardedItems != null && rewardedItems.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        AdManager.getInstance().loadRewardedVideosFromJson(rewardedItems);
                        // Only a non-empty rewarded list sets the flag; a priority array on its
                        // own leaves it false.
                        sdkPriorityApplied = true;
                    }
                    
                    if (sdkPriorityArray != null && sdkPriorityArray.length() > 0) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        MediationMiscSdk.setSdkPriority(sdkPriorityArray);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    // 获取最后广告时间
    public long getLastAdTime() {
        return lastAdTime;
    }
    
    // 检查是否有插页式广告
    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }
    
    // 是否有激励视频或插页式广告
    public boolean hasRewardedVideo(String placement) {
        // True when either kind is ready, which matches the fallback to an interstitial in
        // showRewardedVideo.
        return AdManager.getInstance().hasRewardedVideo(placement) || this.hasInterstitialAd(placement);
    }
    
    // 隐藏横幅广告
    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }
    
    // 显示横幅广告
    public void showBannerAd(int placementId) {
        BannerAdManager.getInstance().showBannerAd(placementId);
    }
    
    // 显示插页式广告
    public void showInterstitialAd(String placement) {
        // Clears the flag so this show is not counted as a rewarded fallback.
        this.interstitialPending = false;
        AdManager.getInstance().showInterstitialAd(placement);
    }
    
    // 显示激励视频广告
    public void showRewardedVideo(String placement) {
        // The request is reported before availability is checked, so it is logged even when the
        // interstitial fallback runs.
        this.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AdManager.getInstance().showRewardedVideo(placement);
        } else {
            this.interstitialPending = true;
            AdManager.getInstance().showInterstitialAd(placement);
        }
    }
    
    // 附加横幅到容器
    private void initBanner(Activity activity, ViewGroup container) {
        BannerAdManager.getInstance()
            .withListener(new BannerCallback(this))
            .attach(activity, container);
    }
    
    // 设置展示广告监听器
    public void setInterstitialListener(AdEventListener listener) {
        this.interstitialListener = listener;
    }
    
    // 设置奖励监听器
    public void setRewardListener(AdEventListener listener) {
        this.rewardListener = listener;
    }
    
    // 设置广告事件监听器
    public void setBannerListener(AdEventListener listener) {
        this.bannerListener = listener;
    }
    
    // 初始化广告
    public void initialize(Activity activity, ViewGroup container) {
        // Order: the SDK is set up first, then the rewarded, interstitial and banner managers.
        AdSdkInitializer.initAppLovin(activity);  // Initialize the advertising SDK
        this.initRewardedAds(activity);
        this.initFullscreenAds(activity);
        this.initBanner(activity, container);
    }
}
