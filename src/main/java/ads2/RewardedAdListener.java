/*
 * Turns AppLovin MAX rewarded callbacks into AdEventListener events tagged with
 * RewardedVideoManager.currentAdUnitId, the id given to the last successful showRewardedVideo, and
 * drives the manager's reload cycle. Load and display failures call scheduleRetry, which backs off
 * exponentially, while a load, a display or a close resets the retry count. A display records
 * lastShownTime so hasRewardedVideo can spot a show that never closes; a close clears it and loads
 * the next ad at once.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

/**
 * 激励视频监听
 */
class RewardedAdListener implements MaxRewardedAdListener {

    private final RewardedVideoManager outer;


    /**
     * 广告加载完成
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (outer.listener != null) {
            outer.listener.onAdLoaded(RewardedVideoManager.currentAdUnitId);
        }
        // Resetting here makes the next failure start again at a one-second delay.
        outer.resetRetryCount();
    }

    /**
     * 广告加载失败
     *
     * @param s        广告位id
     * @param maxError 错误信息
     */
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        if (outer.listener != null) {
            outer.listener.onAdLoadFailed(RewardedVideoManager.currentAdUnitId);
        }
        // Each consecutive failure schedules another load, waiting twice as long as the previous
        // one, up to 512 seconds.
        outer.scheduleRetry();
    }

    /**
     * 广告显示
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Start time of the show, checked by hasRewardedVideo against its 45-second limit.
        outer.lastShownTime = System.currentTimeMillis();
        if (outer.listener != null) {
            outer.listener.onAdShow(RewardedVideoManager.currentAdUnitId);
        }
        outer.resetRetryCount();
    }

    /**
     * 广告展示失败
     *
     * @param maxAd    广告实体类
     * @param maxError 错误信息
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        // Retries with the same back-off as a load failure, without notifying the listener.
        outer.scheduleRetry();
    }

    /**
     * 广告被点击
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (outer.listener != null) {
            outer.listener.onAdClicked(RewardedVideoManager.currentAdUnitId);
        }
    }

    /**
     * 广告隐藏
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Zero means no ad is on screen, which turns off the stale-show check in hasRewardedVideo.
        outer.lastShownTime = 0;
        if (outer.listener != null) {
            outer.listener.onAdClosed(RewardedVideoManager.currentAdUnitId);
        }
        outer.resetRetryCount();

        // Starts the next load immediately so an ad can be ready for the next show.
        if (outer.rewardedAd != null) {
            outer.rewardedAd.loadAd();
        }
    }

    /**
     * 奖励下发
     *
     * @param maxAd     广告实体类
     * @param maxReward 奖励
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (outer.listener != null) {
            outer.listener.onAdRewarded(RewardedVideoManager.currentAdUnitId);
        }
    }

    /**
     * 激励视频开始播放
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    /**
     * 激励视频播放完成
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    RewardedAdListener(RewardedVideoManager manager) {
        outer = manager;
    }
}
