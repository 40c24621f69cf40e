/*
 * Connects the Tapjoy SDK with AppConfig.regionCode as key and App.UID in the connect flags, then
 * shows a placement on request. show sets the user ID, turns on the loading indicator and requests
 * content, and TapjoyPlacementCallback hides the indicator again when the request ends.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.Tapjoy;
import com.tree.acnewtree.App;
import com.tree.acnewtree.AppConfig;

import base.AbstractOfferwall;
import strings.StringDecoder;

import java.util.Hashtable;

public class TapjoyOfferwall extends AbstractOfferwall {

    public TapjoyOfferwall(Activity activity) {
        super(activity);
    }

    @Override
    public void initialize() {
        try {
            Hashtable hashtable = new Hashtable();
            hashtable.put(StringDecoder.decode(new byte[]{}, ""), App.UID);
            Tapjoy.connect(this.activity, AppConfig.regionCode, hashtable, new TapjoyConnectCallback(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void show() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + Tapjoy.isConnected());
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + Tapjoy.isConnected());
        Tapjoy.setUserID(App.UID);
        // When not connected, no loading indicator is shown and no request is made.
        if (Tapjoy.isConnected()) {
            showLoading();
            Tapjoy.getPlacement(StringDecoder.decode(new byte[]{}, ""), new TapjoyPlacementCallback(this)).requestContent();
        }
    }
}
