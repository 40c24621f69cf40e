package adapters;

import android.content.Context;

import ads.RewardedAd;
import ads.RewardedAdListener;
import ads2.RewardedVideoManager;

/**
 * A rewarded network of the mediation list, run through the MAX rewarded manager, whose events it hands on.
 */
public class RewardedVideoAdapter extends AdapterBase implements RewardedAd {

    public RewardedVideoAdapter(Context context, String network) {
        super(network);
        RewardedVideoManager.getInstance().withListener(this);
    }

    @Override
    public void setListener(RewardedAdListener listener) {
        handOnTo(() -> listener.onAdLoaded(this), () -> listener.onAdShown(this), () -> listener.onAdClicked(this),
                () -> listener.onAdClosed(this));
    }

    @Override
    public boolean isLoaded() {
        return RewardedVideoManager.getInstance().hasRewardedVideo(getPlacement());
    }

    @Override
    void show(String placement) {
        RewardedVideoManager.getInstance().withListener(this).showRewardedVideo(placement);
    }
}
