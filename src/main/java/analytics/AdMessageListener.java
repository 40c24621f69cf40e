/*
 * Sends each ad event to the game through AnalyticsBridge.UnitySendMessage, with the placement as
 * the parameter. The message name is "on", then the kind the subclass fixes, then the event.
 */
package analytics;

import ads2.AdEventListener;

/**
 * Sends each event of one kind of ad to the game, named after its callback and the kind, with the placement.
 */
abstract class AdMessageListener implements AdEventListener {
    final AnalyticsBridge bridge;
    private final String kind;

    AdMessageListener(AnalyticsBridge bridge, String kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    private void send(String event, String placement) {
        // For example, a kind of "Interstitial" with onAdClosed sends "onInterstitialAdClosed".
        // Nothing reaches Unity until the bridge's enableUnitySend has run.
        bridge.UnitySendMessage("on" + kind + event, placement);
    }

    @Override
    public void onAdLoaded(String placement) {
        send("AdLoaded", placement);
    }

    @Override
    public void onAdLoadFailed(String placement) {
        send("AdLoadFailed", placement);
    }

    @Override
    public void onAdShow(String placement) {
        send("AdShow", placement);
    }

    @Override
    public void onAdClicked(String placement) {
        send("AdClicked", placement);
    }

    @Override
    public void onAdClosed(String placement) {
        send("AdClosed", placement);
    }

    @Override
    public void onAdRewarded(String placement) {
        send("AdRewarded", placement);
    }
}
