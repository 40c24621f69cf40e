/*
 * Initializes the IronSource SDK for the offerwall unit only, using App.UID as user ID and
 * AppConfig.buildVersion as the init key, and registers OfferwallEventListener to clear the
 * loading state.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.tree.acnewtree.App;
import com.tree.acnewtree.AppConfig;

import base.AbstractOfferwall;
import strings.StringDecoder;

public class IronSourceOfferwall extends AbstractOfferwall {
    public IronSourceOfferwall(Activity activity) {
        super(activity);
    }


    @Override
    public void initialize() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
        IronSource.setUserId(App.UID);
        IronSource.init(activity, AppConfig.buildVersion, IronSource.AD_UNIT.OFFERWALL);
        IronSource.setOfferwallListener(new OfferwallEventListener(this));
    }

    @Override
    public void show() {
        // When the offerwall is not available the call does nothing and no loading indicator is
        // shown.
        if (IronSource.isOfferwallAvailable()) {
            this.showLoading();
            IronSource.showOfferwall();
        }
    }
}
