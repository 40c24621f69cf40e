/*
 * Wraps one AppLovin MAX banner view and puts two internal listeners on it. They forward each view
 * and revenue callback to whatever client listeners are set at that moment, so setListener and
 * setRevenueListener can be called before or after loading. The autoRefresh flag mirrors the last
 * start or stop call and is read by BannerAdListener on each load. A typical flow is construct,
 * addToLayout, loadAd, then recycle to stop refreshing and detach.
 */
package ads.max;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAd {
    private MaxAdView adView = null;
    /**
     * Starts true, matching a fresh MaxAdView; only startAutoRefresh and stopAutoRefresh change
     * it.
     */
    boolean autoRefresh = true;
    MaxAdRevenueListener revenueListener;
    MaxAdViewAdListener bannerListener;

    public BannerAd(String ID, Activity activity) {
        this.adView = new MaxAdView(ID, activity);
        this.adView.setListener(new BannerAdListener(this));
        this.adView.setRevenueListener(new BannerRevenueListener(this));
    }

    /**
     * Returns true only when the view has a parent; any exception from the lookup counts as not
     * attached.
     */
    final boolean isVisible() {
        if (this.adView != null) {
            ViewParent parent;
            try {
                parent = this.adView.getParent();
                if (parent != null) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public ViewParent getParent() {
        return this.adView.getParent();
    }

    public View getView() {
        return this.adView;
    }

    public void loadAd() {
        if (this.adView != null) {
            this.adView.loadAd();
        }
    }

    /**
     * Stops refreshing first, then removes the view from its parent; a parent that is not a
     * ViewGroup throws inside the try and leaves the view attached.
     */
    public void recycle() {
        stopAutoRefresh();
        if (this.adView != null) {
            try {
                if (this.adView.getParent() != null) {
                    ((ViewGroup) this.adView.getParent()).removeView(this.adView);

                }
            } catch (Exception e) {
            }
        }
    }

    public void setListener(MaxAdViewAdListener MaxAdViewAdListener) {
        this.bannerListener = MaxAdViewAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener MaxAdRevenueListener) {
        this.revenueListener = MaxAdRevenueListener;
    }

    public void startAutoRefresh() {
        if (this.adView != null) {
            this.adView.startAutoRefresh();
            this.autoRefresh = true;
        }
    }

    public void stopAutoRefresh() {
        if (this.adView != null) {
            this.adView.stopAutoRefresh();
            this.autoRefresh = false;
        }
    }

    public void addToLayout(FrameLayout frameLayout, int w, int h) {
        frameLayout.addView(this.adView, new FrameLayout.LayoutParams(w, h));
    }
    public void clean() {
    }
}
