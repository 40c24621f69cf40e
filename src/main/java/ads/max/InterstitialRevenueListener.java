/*
 * Forwards each revenue-paid callback to the owner's revenueListener if one is set, then logs it
 * through AdEvents.logAdEvent.
 */
package ads.max;

import strings.StringDecoder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class InterstitialRevenueListener implements MaxAdRevenueListener {
    final InterstitialAdWrapper owner;

    InterstitialRevenueListener(InterstitialAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (owner.revenueListener != null) owner.revenueListener.onAdRevenuePaid(maxAd);
        // Runs whether or not a caller revenue listener exists, so revenue is always recorded.
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}
