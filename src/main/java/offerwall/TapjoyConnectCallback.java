/*
 * Receives the result of the Tapjoy.connect call started by TapjoyOfferwall.initialize and only
 * logs success or failure; the stored offerwall is not used, and TapjoyOfferwall.show checks the
 * connection state itself.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import strings.StringDecoder;

class TapjoyConnectCallback implements TJConnectListener {
    final TapjoyOfferwall offerwall;

    TapjoyConnectCallback(TapjoyOfferwall TapjoyOfferwall) {
        offerwall = TapjoyOfferwall;
    }

    @Override
    public void onConnectFailure() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onConnectSuccess() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
