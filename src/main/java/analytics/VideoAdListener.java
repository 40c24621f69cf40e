package analytics;

/**
 * The rewarded video's events, to the game; a reward stays pending until the next show.
 */
class VideoAdListener extends AdMessageListener {
    VideoAdListener(AnalyticsBridge bridge) {
        super(bridge, "Video");
    }

    @Override
    public void onAdRewarded(String placement) {
        bridge.rewardPending = true;
        super.onAdRewarded(placement);
    }
}
