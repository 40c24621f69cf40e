package analytics;

/**
 * The interstitial ad's events, to the game.
 */
class InterstitialAdListener extends AdMessageListener {
    InterstitialAdListener(AnalyticsBridge bridge) {
        super(bridge, "Interstitial");
    }
}
