/*
 * Records billing client setup and disconnection on the wrapper. A setup with code 0 sets
 * connected and runs the optional callback, and every setup result's code is stored as
 * connectionState.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import strings.StringDecoder;

class BillingSetupListener implements BillingClientStateListener {
    final BillingWrapper wrapper;
    final Runnable callback;

    BillingSetupListener(BillingWrapper wrapper, Runnable callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        int response = result.getResponseCode();
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + response);
        if (response == 0) {
            this.wrapper.connected = true;
            if (this.callback != null) {
                this.callback.run();
            }
        }
        // This is stored after the callback runs, so the callback still sees the previous state.
        this.wrapper.connectionState = response;
    }

    @Override
    public void onBillingServiceDisconnected() {
        this.wrapper.connected = false;
    }
}
