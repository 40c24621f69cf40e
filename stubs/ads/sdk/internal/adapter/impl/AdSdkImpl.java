/*
 * Loads and full-screen shows reach their listeners only when the main looper runs, while a
 * banner's showIn answers at once.
 */
package ads.sdk.internal.adapter.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.Map;

import ads3.AdCallback;
import ads3.AdRequest;
import ads3.AdSdk;
import ads3.BannerAd;
import ads3.BannerListener;
import ads3.BannerLoadListener;
import ads3.InterstitialAd;
import ads3.InterstitialListener;
import ads3.InterstitialLoadListener;
import ads3.RewardedAd;
import ads3.RewardedListener;
import ads3.RewardedLoadListener;

// Stand-in for the Fyber SDK's bridge: every load is filled at once on the main looper; a shown ad reports its
// impression, a rewarded one its reward, then its close. It makes no bidding token.
public class AdSdkImpl extends AdSdk {
    private boolean muted;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void loadBanner(String placementId, JSONObject jsonObject, Map<String, String> userParams, BannerLoadListener loadListener) {
        post(() -> loadListener.onLoaded(new Banner()));
    }

    @Override
    public void loadInterstitial(String placementId, JSONObject jsonObject, Map<String, String> userParams, InterstitialLoadListener loadListener) {
        post(() -> loadListener.onLoaded(new Interstitial()));
    }

    @Override
    public void loadRewarded(String placementId, JSONObject jsonObject, Map<String, String> userParams, RewardedLoadListener loadListener) {
        post(() -> loadListener.onLoaded(new Rewarded()));
    }

    @Override
    public String getToken(ads3.TokenCallback callback) {
        return null;
    }

    @Override
    public AdRequest createAdRequest() {
        return new AdRequest();
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean isMuted) {
        muted = isMuted;
    }

    @Override
    public AdRequest getAdRequest(String requestData) {
        return new AdRequest();
    }

    private static final class Banner implements BannerAd {
        @Override public void load() { }
        @Override public void destroy() { }
        @Override public boolean isLoaded() { return true; }
        @Override public boolean isExpired() { return false; }
        @Override public int getAdHeight() { return 50; }
        @Override public int getAdWidth() { return 320; }

        @Override
        public void showIn(ViewGroup container, BannerListener listener) {
            // The 320 by 50 size is given as raw pixels.
            container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(getAdWidth(), getAdHeight()));
            listener.onImpression();
        }
    }

    private static void show(AdCallback callback, Runnable reward) {
        // All three callbacks run in one posted task, so a test sees the impression, any reward
        // and the close together once the looper runs.
        post(() -> {
            callback.onImpression();
            reward.run();
            callback.onClose();
        });
    }

    private static final class Interstitial implements InterstitialAd {
        @Override public void load() { }
        @Override public void destroy() { }
        @Override public boolean isAvailable() { return true; }
        @Override public void show(Activity context, InterstitialListener callback) { AdSdkImpl.show(callback, () -> { }); }
    }

    private static final class Rewarded implements RewardedAd {
        @Override public void load() { }
        @Override public void destroy() { }
        @Override public boolean isAvailable() { return true; }
        @Override public void show(Activity context, RewardedListener callback) { AdSdkImpl.show(callback, callback::onReward); }
    }
}
