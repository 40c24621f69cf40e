/*
 * Adapts one interstitial network of the mediation list to the MAX interstitial manager.
 * Construction and every show register this adapter as the manager's single listener, so the
 * manager's events reach AdapterBase, which passes them to the InterstitialAdListener given here.
 */
package adapters;

import android.content.Context;

import ads.InterstitialAd;
import ads.InterstitialAdListener;
import ads2.InterstitialManager;

/**
 * An interstitial network of the mediation list, run through the MAX interstitial manager, whose events it hands on.
 */
public class InterstitialAdAdapter extends AdapterBase implements InterstitialAd {

    public InterstitialAdAdapter(Context context, String network) {
        super(network);
        InterstitialManager.getInstance().setListener(this);
    }

    @Override
    public void setListener(InterstitialAdListener listener) {
        // The reward slot is null, so an interstitial never passes on a reward event.
        handOnTo(() -> listener.onAdLoaded(this), () -> listener.onAdShown(this), () -> listener.onAdClicked(this),
                () -> listener.onAdClosed(this), null);
    }

    @Override
    public boolean isLoaded() {
        // Uses the placement of the last showAd, which is still null before the first show.
        return InterstitialManager.getInstance().hasInterstitialAd(getPlacement());
    }

    @Override
    void show(String placement) {
        // Registering again just before showing routes this show's events to this adapter, even if
        // another adapter took the manager's listener since.
        InterstitialManager.getInstance().setListener(this).showInterstitialAd(placement);
    }
}
