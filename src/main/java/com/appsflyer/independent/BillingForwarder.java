/*
 * Relays each billing callback to the library's billingListener field. The field is read again on
 * every call, so a listener that is set or replaced after construction still gets events, and
 * while it is null each event is dropped.
 */
package com.appsflyer.independent;

import app.billing.BillingListener;

class BillingForwarder implements BillingListener {
    final AppsFlyerLib appsFlyerLib;

    BillingForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        // A null listener means the event is discarded, not queued for later.
        if (appsFlyerLib.billingListener != null) {
            appsFlyerLib.billingListener.onBillingQueryItemDetailsFinished();
        }
    }

    @Override
    public void onBillingIapPurchased(String originalJson, String signature) {
        if (appsFlyerLib.billingListener != null) {
            appsFlyerLib.billingListener.onBillingIapPurchased(originalJson, signature);
        }
    }

    @Override
    public void onBillingSubscribePurchased(String originalJson) {
        if (appsFlyerLib.billingListener != null) {
            appsFlyerLib.billingListener.onBillingSubscribePurchased(originalJson);
        }
    }

    @Override
    public void onBillingPurchasesResult(int result) {
        if (appsFlyerLib.billingListener != null) {
            appsFlyerLib.billingListener.onBillingPurchasesResult(result);
        }
    }
}
