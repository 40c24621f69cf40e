/*
 * Runnable through which withAdUnitId defers hideBannerAd, the recycle and reload, onto the
 * handler.
 */
package ads2;

class HideBannerTask implements Runnable {
    private final BannerAdManager manager;

    @Override
    public void run() {
        manager.hideBannerAd();
    }

    HideBannerTask(BannerAdManager manager) {
        this.manager = manager;
    }
}
