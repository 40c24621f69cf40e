/*
 * Singleton that owns one rewarded ad and its reload policy. withAdUnitId or withActivity get a
 * RewardedAdWrapper for the unit and start a load; RewardedAdListener reports events and calls
 * scheduleRetry or resetRetryCount, and RetryLoadTask does the delayed reload. showRewardedVideo
 * shows only when hasRewardedVideo finds a ready ad, first storing the caller's id in the static
 * currentAdUnitId that every later listener event carries.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads.max.RewardedAdWrapper;
import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

/**
 * 激励视频管理类
 */
public class RewardedVideoManager {
    private String adUnitId = "";

    /**
     * Retries scheduled since the last reset; the next delay is 2^retryCount seconds.
     */
    private int retryCount = 0;
    /**
     * One shared runnable is used for every delayed retry.
     */
    private final Runnable retryRunnable = new RetryLoadTask(this);

    RewardedAdWrapper rewardedAd;
    /**
     * Time of the last display in milliseconds; zero means no ad is showing.
     */
    long lastShownTime = 0;
    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * 私有化构造方法
     */
    private RewardedVideoManager() {
    }

    /**
     * Static and set only by showRewardedVideo, so listener events report the id of the latest
     * show.
     */
    public static String currentAdUnitId = "";

    /**
     * 加载激励视频
     *
     * @param activity 页面上下文
     */
    private void loadRewardedAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // A unit id equal to this decoded constant is refused and logged, the same way as an
            // empty one.
            if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            // Each load replaces rewardedAd with the wrapper from getInstance and attaches a fresh
            // listener to it.
            if (activity != null && !activity.isFinishing()) {
                rewardedAd = RewardedAdWrapper.getInstance(adUnitId, activity);
                rewardedAd.setListener(new RewardedAdListener(this));
                rewardedAd.loadAd();
                return;
            }

            // Reached only when the activity is null or finishing: no load starts and an error is
            // logged.
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单例
     *
     * @return 当前类本身
     */
    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    AdEventListener listener = null;

    /**
     * 重试计划
     */
    final void scheduleRetry() {
        // Capping at 9 limits the delay to 2^9 = 512 s: counts 0, 1, 2 give 1, 2 and 4 s, and from
        // the tenth failure on each retry waits 512 s.
        if (retryCount > 9) {
            retryCount = 9;
        }
        final int delay = (int) Math.pow(2, retryCount);
        // The delay is in seconds, so it is scaled to milliseconds for postDelayed.
        AppStateHolder.getHandler().postDelayed(retryRunnable, delay * 1000L);
        retryCount++;
    }

    /**
     * 重置重试次数
     */
    final void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * 设置广告位id
     *
     * @param unitId 广告位id
     * @return 当前类本身
     */
    public RewardedVideoManager withAdUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // Repeating the current id triggers no new load.
        if (TextUtils.equals(unitId, adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        adUnitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Loads with whatever activity AppStateHolder reports as current.
        loadRewardedAd(AppStateHolder.getCurrentActivity());
        return this;
    }

    /**
     * 设置广告位id
     *
     * @param unitId 广告位id
     * @return 当前类本身
     */
    public RewardedVideoManager withAdUnitIdOnly(String unitId) {
        // Stores the id with no checks and no load; call withActivity afterwards to load it.
        adUnitId = unitId;
        return this;
    }

    /**
     * 加载激励视频
     *
     * @param activity 页面上下文
     * @return 当前类本身
     */
    public RewardedVideoManager withActivity(Activity activity) {
        // Loads for the stored unit even if it has not changed.
        loadRewardedAd(activity);
        return this;
    }

    /**
     * 激励视频是否可用
     *
     * @param unitId 未使用
     * @return 是否可用
     */
    public boolean hasRewardedVideo(String unitId) {
        if (rewardedAd == null) {
            return false;
        }

        if (rewardedAd.isReady()) {
            return true;
        }

        // 展示后超过 45 秒仍未关闭则重新加载
        final long timeSinceLastShow = System.currentTimeMillis() - lastShownTime;
        // Not ready and shown over 45 s ago with no close clearing lastShownTime: e.g. shown at t
        // = 0 and checked at t = 50 s gives 50000 > 45000, so a fresh load starts, yet this call
        // still returns false.
        if (lastShownTime > 0 && timeSinceLastShow > 45 * 1000) {
            lastShownTime = 0;
            rewardedAd.loadAd();
        }

        return false;
    }

    /**
     * 展示激励视频
     *
     * @param unitId 传给展示和回调的标识
     */
    public void showRewardedVideo(String unitId) {
        // currentAdUnitId changes only when an ad is really shown, so a failed attempt leaves the
        // previous id in place.
        if (hasRewardedVideo(unitId)) {
            currentAdUnitId = unitId;
            rewardedAd.showAd(unitId);
        }
    }

    /**
     * 设置广告监听
     *
     * @param adEventListener 广告监听
     * @return 当前类本身
     */
    public RewardedVideoManager withListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
        return this;
    }
}
