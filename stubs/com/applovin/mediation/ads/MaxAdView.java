package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Stand-in for AppLovin MAX's banner view, a plain grey strip. A load is filled at once on the main looper while the
// device is online (offline it fails); while auto-refresh runs and the view is attached, the loaded ad reports its
// display and its payment (revenue 0).
public class MaxAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loaded;
    private boolean refreshing;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.GRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        main.post(() -> {
            if (!MaxInterstitialAd.isOnline(getContext())) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "no network"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(new MaxAd(adUnitId, null));
            displayIfShowing();
        });
    }

    public void startAutoRefresh() {
        refreshing = true;
        main.post(this::displayIfShowing);
    }

    public void stopAutoRefresh() {
        refreshing = false;
    }

    private void displayIfShowing() {
        if (loaded && refreshing && getParent() != null) {
            MaxAd ad = new MaxAd(adUnitId, null);
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }
    }
}
