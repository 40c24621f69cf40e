/*
 * Runnable that tells the wrapper's listener the billing service is connected, if a listener is
 * set, and then writes a debug log.
 */
package app.billing;

import android.util.Log;

import strings.StringDecoder;

class ServiceConnectedRunnable implements Runnable {
    final BillingWrapper wrapper;

    ServiceConnectedRunnable(BillingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (this.wrapper.listener != null) {
            this.wrapper.listener.onConnected();
        }
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
