/*
 * Keeps one wrapper per ad unit id in a static map, so getInstance returns the same wrapper, and
 * the same MaxRewardedAd, for repeated requests. The private constructor forces every caller
 * through that path. As with the interstitial wrapper, its own listeners are installed once at
 * construction and relay to caller-set listeners.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {

    /**
     * Entries are never removed. A later request for the same id reuses the wrapper built with the
     * first call's activity.
     */
    private static final Map<String, RewardedAdWrapper> cache = new HashMap<>();

    private MaxRewardedAd rewardedAd;
    /**
     * Shared per ad unit id through the cache, so a second setListener call replaces the first
     * caller's listener for every user of that id.
     */
    MaxRewardedAdListener listener;
    MaxAdRevenueListener revenueListener;

    private RewardedAdWrapper(String adUnitId, Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new RewardedListener(this));
        rewardedAd.setRevenueListener(new RewardedRevenueListener(this));
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void loadAd() {
        rewardedAd.loadAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * For example, the first call for id A builds and stores a wrapper; a second call for A
     * returns it and ignores the activity argument.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper rewardedAdWrapper = cache.get(adUnitId);

        if (rewardedAdWrapper != null) {
            return rewardedAdWrapper;
        }

        rewardedAdWrapper = new RewardedAdWrapper(adUnitId, activity);
        cache.put(adUnitId, rewardedAdWrapper);

        return rewardedAdWrapper;
    }

    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }
}
