/*
 * Receives each MAX banner callback for one BannerAd and forwards it to that banner's client
 * listener when one is set. The null check runs on every call, so the client listener may be
 * absent or replaced at any time. On load it also starts or stops auto-refresh depending on
 * whether the banner is attached. Display and click events are also passed to
 * AdEvents.logAdEventBridge after forwarding.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

class BannerAdListener implements MaxAdViewAdListener {
    final BannerAd banner;

    BannerAdListener(BannerAd ad) {
        this.banner = ad;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Auto-refresh only runs while the banner is attached to a view
        if (!this.banner.isVisible()) {
            // A detached banner has refresh stopped even if it was already stopped; a restart
            // happens only when the banner is attached and the flag says refresh is off.
            this.banner.stopAutoRefresh();
        } else if (!this.banner.autoRefresh) {
            this.banner.startAutoRefresh();
        }
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdDisplayed(ad);
        }
        // Logging runs after the client listener, so an exception thrown by the client listener
        // would skip it.
        AdEvents.logAdEventBridge(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdHidden(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdClicked(ad);
        }
        AdEvents.logAdEventBridge(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdDisplayFailed(ad, error);
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdExpanded(ad);
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        if (this.banner.bannerListener != null) {
            this.banner.bannerListener.onAdCollapsed(ad);
        }
    }
}
