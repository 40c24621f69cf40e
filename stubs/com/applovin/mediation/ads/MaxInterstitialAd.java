package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

// Stand-in for AppLovin MAX's interstitial ad. A load is filled at once on the main looper while the device is online
// (offline it fails); a show of a loaded ad reports it displayed and paid (revenue 0), then hidden.
public class MaxInterstitialAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    private final Context context;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.context = activity.getApplicationContext();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            if (!isOnline(context)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "no network"));
                return;
            }
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId, null));
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        MaxAd ad = new MaxAd(adUnitId, placement);
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(ad, new MaxError(-23, "ad not ready")));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    // What happens between the display and the close of a shown ad: nothing for an interstitial
    void onShown(MaxAd ad) {
    }

    static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
