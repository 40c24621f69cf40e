package analytics;

/**
 * The icon ad's events, to the game.
 */
class IconAdListener extends AdMessageListener {
    IconAdListener(AnalyticsBridge bridge) {
        super(bridge, "Icon");
    }
}
