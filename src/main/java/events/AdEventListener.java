package events;

/**
 * The events of the game's own icon ads, each with the ad's JSON.
 */
public interface AdEventListener {
    void onAdImpression(String json);

    void onAdClick(String json);

    void onAdReward(String json);

    void onAdDismiss(String json);
}
