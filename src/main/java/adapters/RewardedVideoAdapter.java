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
        // each event goes to the slot whose work it is: the reward to the one that sends rewarded (onAdShown); no slot
        // sends show, so the display goes nowhere
        handOnTo(() -> listener.onAdLoaded(this), null, () -> listener.onAdClicked(this), () -> listener.onAdClosed(this),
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
