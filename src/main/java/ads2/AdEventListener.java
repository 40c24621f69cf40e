/*
 * Callbacks through which the banner and rewarded ad managers report each ad's load, show, click,
 * close and reward events.
 */
package ads2;

/**
 * 广告事件监听器
 */
public interface AdEventListener {
    void onAdLoaded(String unitId);

    void onAdLoadFailed(String unitId);

    void onAdShow(String unitId);

    void onAdClicked(String unitId);

    void onAdClosed(String unitId);

    void onAdRewarded(String unitId);

}
