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
        // each event goes to the slot whose work it is: the display to the one that sends show, the click to the one
        // that sends clicked, the reward to the one that sends rewarded; a load sends nothing
        handOnTo(null, () -> listener.onAdClicked(this), () -> listener.onAdLoaded(this), () -> listener.onAdClosed(this),
                () -> listener.onAdShown(this));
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
