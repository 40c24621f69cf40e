package adapters;

import ads2.AdEventListener;

/**
 * What the mediated adapters share: their network, the placement of the last show, and the show limits (a limit of 0
 * or less is none): the shows in all, and the shows in one pass of the mediation list, which resetLoopCount starts anew.
 * The events of the MAX manager that runs the network go on to the adapter's listener.
 */
abstract class AdapterBase implements AdEventListener {
    private final String network;
    private String placement;
    private int totalLimit = -1;
    private int loopCount = -1;
    private int totalShows;
    private int loopShows;
    private Runnable loaded;
    private Runnable shown;
    private Runnable clicked;
    private Runnable closed;
    private Runnable rewarded;

    AdapterBase(String network) {
        this.network = network;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public abstract boolean isLoaded();

    abstract void show(String placement);

    public boolean isLimited() {
        return (totalLimit > 0 && totalShows >= totalLimit) || (loopCount > 0 && loopShows >= loopCount);
    }

    /** The next show reaches a limit. */
    public boolean isNearLimit() {
        return (totalLimit > 0 && totalShows >= totalLimit - 1) || (loopCount > 0 && loopShows >= loopCount - 1);
    }

    public boolean isShowable() {
        return isLoaded() && !isLimited();
    }

    public void showAd(String placement) {
        this.placement = placement;
        totalShows++;
        loopShows++;
        show(placement);
    }

    public void resetLoopCount() {
        loopShows = 0;
    }

    public void resetCounts() {
        loopShows = 0;
        totalShows = 0;
    }

    public String getNetwork() {
        return network;
    }

    public String getPlacement() {
        return placement;
    }

    /** What the listener is told of each event. */
    final void handOnTo(Runnable loaded, Runnable shown, Runnable clicked, Runnable closed, Runnable rewarded) {
        this.loaded = loaded;
        this.shown = shown;
        this.clicked = clicked;
        this.closed = closed;
        this.rewarded = rewarded;
    }

    private static void run(Runnable event) {
        if (event != null) {
            event.run();
        }
    }

    @Override
    public void onAdLoaded(String unitId) {
        run(loaded);
    }

    @Override
    public void onAdShow(String unitId) {
        run(shown);
    }

    @Override
    public void onAdClicked(String unitId) {
        run(clicked);
    }

    @Override
    public void onAdClosed(String unitId) {
        run(closed);
    }

    @Override
    public void onAdLoadFailed(String unitId) {
    }

    @Override
    public void onAdRewarded(String unitId) {
        run(rewarded);
    }
}
