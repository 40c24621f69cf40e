package com.appsflyer.independent;

/**
 * Shows the rewarded ad that the game touched, once the touch is reported.
 */
class DeferredSendTask implements Runnable {
    final AppsFlyerLib appsFlyerLib;
    final String adId;

    DeferredSendTask(AppsFlyerLib appsflyerlib, String adId) {
        appsFlyerLib = appsflyerlib;
        this.adId = adId;
    }

    @Override
    public void run() {
        appsFlyerLib.showRewardedVideo(adId);
    }
}
