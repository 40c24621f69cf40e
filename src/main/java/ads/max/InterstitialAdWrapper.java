/*
 * Creates its own MaxInterstitialAd per instance and installs package listeners on it at
 * construction. Those listeners forward to whatever listener and revenueListener the caller sets
 * later, so setting them never replaces the SDK-side listeners that log events. Callbacks arriving
 * before a caller listener is set are still logged but not forwarded.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {
    private MaxInterstitialAd interstitialAd;
    /**
     * Package-private so InterstitialListener can read it on every callback; null means nothing is
     * forwarded.
     */
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new InterstitialListener(this));
        interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }
}
