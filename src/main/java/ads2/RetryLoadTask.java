/*
 * Delayed runnable from scheduleRetry that reloads the manager's current rewarded ad, and does
 * nothing if none exists yet.
 */
package ads2;

class RetryLoadTask implements Runnable {
    final RewardedVideoManager outer;

    RetryLoadTask(RewardedVideoManager manager) {
        outer = manager;
    }
    @Override
    public void run() {
        if (outer.rewardedAd != null) {
            outer.rewardedAd.loadAd();
        }
    }
}
