/*
 * Reads the Google Play advertising ID on its own thread and saves it through AppUtils.putString
 * when it is non-empty. It then sets App.isfetchedIDFA and sends a userTag event carrying "true"
 * or "false". Both steps sit after the try block, so they run even when the lookup throws or
 * returns an empty ID.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import app.common.AnalyticsEvents;
import app.util.AppUtils;
import app.common.EventTracker;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertisingIdFetchThread extends Thread {
    final App app;

    AdvertisingIdFetchThread(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        boolean isSuccessful = false;
        try {
            // getAdvertisingIdInfo blocks on a Play services call and must not run on the main
            // thread, which is why it is done inside run().
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.app);
            String adId = adInfo.getId();
            if (TextUtils.isEmpty(adId)) {
                isSuccessful = false;
            } else {
                AppUtils.putString(this.app, StringDecoder.decode(new byte[]{}, ""), adId);
                isSuccessful = true;
            }
            Log.d(StringDecoder.decode(new byte[]{}, ""), adId);
        } catch (Exception e) {
        }
        App.isfetchedIDFA = true;
        EventTracker.onEvent(App.instance, AnalyticsEvents.userTag, "" + isSuccessful);
    }
}
