package ads3;

/**
 * Ad callbacks that add onReward to the impression, click, error and close events.
 */
public interface RewardedListener extends AdCallback {
    void onReward();
}
