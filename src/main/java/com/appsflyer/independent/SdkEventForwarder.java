/*
 * Sends each revenue JSON string the ad SDK reports through AdSdkInitializer.setCallback on to
 * LtvTracker unchanged.
 */
package com.appsflyer.independent;

import ads2.UnitIdCallback;
import ltv.LtvTracker;

class SdkEventForwarder implements UnitIdCallback {
    final AppsFlyerLib appsFlyerLib;


    SdkEventForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onResult(String revenueJson) {
        LtvTracker.getInstance().onRevenueJson(revenueJson);
    }
}
