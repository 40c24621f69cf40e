package adapters;

import android.content.Context;

/**
 * The second interstitial network of the mediation list; it runs through the same MAX manager.
 */
public class InterstitialAdAdapterAlt extends InterstitialAdAdapter {
    public InterstitialAdAdapterAlt(Context context, String network) {
        super(context, network);
    }
}
