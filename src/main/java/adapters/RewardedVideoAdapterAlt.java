package adapters;

import android.content.Context;

/**
 * The second rewarded network of the mediation list; it runs through the same MAX manager.
 */
public class RewardedVideoAdapterAlt extends RewardedVideoAdapter {
    public RewardedVideoAdapterAlt(Context context, String network) {
        super(context, network);
    }
}
