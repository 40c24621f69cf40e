/*
 * Receives interstitial callbacks and forwards each one to the owner's current listener when one
 * is set. Display, hide and click are also logged through AdEvents.logAdEvent after forwarding.
 * Load results and display failures are only forwarded.
 */
package ads.max;

import strings.StringDecoder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialListener implements MaxAdListener {
    final InterstitialAdWrapper owner;

    InterstitialListener(InterstitialAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // owner.listener is read anew on each callback, so a listener set after loadAd still
        // receives later events.
        if (owner.listener != null) owner.listener.onAdLoaded(maxAd);
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        if (owner.listener != null) owner.listener.onAdLoadFailed(s, maxError);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Forwarding happens before logging, so an exception thrown by the caller's listener skips
        // the log call.
        if (owner.listener != null) owner.listener.onAdDisplayed(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdHidden(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdClicked(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(maxAd, maxError);
    }
}
