/*
 * Reloads the owner's current interstitial when run, and skips the load if no wrapper exists yet.
 */
package ads2;

class AdReloadTask implements Runnable {
    final InterstitialManager owner;

    AdReloadTask(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.interstitialAd != null) {
            owner.interstitialAd.loadAd();
        }
    }
}
