package analytics;

/**
 * The banner ad's events, to the game.
 */
class BannerAdListener extends AdMessageListener {
    BannerAdListener(AnalyticsBridge bridge) {
        super(bridge, "Banner");
    }
}
