/*
 * Passes MAX interstitial callbacks on to the manager's current listener, each tagged with the
 * manager's static showingPlacement. It also drives the manager's retry and timing state: a load
 * or a display resets retries, a failed load or display schedules a retry, and closing starts the
 * next load.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class InterstitialAdListener implements MaxAdListener {
    final InterstitialManager owner;

    InterstitialAdListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The manager may have no listener, so every relay checks for null first.
        if (owner.listener != null) {
            owner.listener.onAdLoaded(InterstitialManager.showingPlacement);
        }
        owner.resetRetry();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (owner.listener != null) {
            owner.listener.onAdLoadFailed(InterstitialManager.showingPlacement);
        }
        owner.scheduleRetry();
    }


    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (owner.listener != null) {
            owner.listener.onAdClicked(InterstitialManager.showingPlacement);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (owner.listener != null) {
            owner.listener.onAdShow(InterstitialManager.showingPlacement);
        }
        owner.recordLoadTime();
        owner.resetRetry();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        owner.resetRetry();
        // The next ad starts loading on close, before the listener hears of the close.
        if (owner.interstitialAd != null) {
            owner.interstitialAd.loadAd();
        }
        if (owner.listener != null) {
            owner.listener.onAdClosed(InterstitialManager.showingPlacement);
        }
        owner.recordLoadTime();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        // A failed display is logged and retried, but the listener is not told.
        Log.e(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        owner.scheduleRetry();
    }
}
