/*
 * Forwards each paid-revenue callback of a BannerAd to its client revenue listener if one is set,
 * then passes the ad to AdEvents.logAdEventBridge whether or not a client listener exists.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

class BannerRevenueListener implements MaxAdRevenueListener {
    final BannerAd banner;

    BannerRevenueListener(BannerAd ad) {
        this.banner = ad;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (this.banner.revenueListener != null) {
            this.banner.revenueListener.onAdRevenuePaid(ad);
        }
        AdEvents.logAdEventBridge(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
