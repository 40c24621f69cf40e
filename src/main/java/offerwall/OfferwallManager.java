/*
 * Combines up to two offerwall providers behind the AbstractOfferwall interface, creating each one
 * only for a non-empty config value. initialize, show and clean delegate to whichever providers
 * exist. A null provider is skipped everywhere, so with neither configured every call is a no-op.
 */
package offerwall;

import android.app.Activity;
import android.text.TextUtils;

import com.tree.acnewtree.AppConfig;

import base.AbstractOfferwall;

public class OfferwallManager extends AbstractOfferwall {
    private IronSourceOfferwall ironSourceOffer;
    private TapjoyOfferwall tapjoyOffer;

    public OfferwallManager(Activity activity) {
        super(activity);
        // A provider is only set up when its key is configured
        if (!TextUtils.isEmpty(AppConfig.buildVersion)) {
            this.ironSourceOffer = new IronSourceOfferwall(activity);
        }
        if (!TextUtils.isEmpty(AppConfig.regionCode)) {
            this.tapjoyOffer = new TapjoyOfferwall(activity);
        }
    }

    @Override
    public void initialize() {
        // Providers are initialized IronSource first, then Tapjoy; each provider's show relies on
        // the SDK state that its initialize sets up.
        if (this.ironSourceOffer != null) {
            this.ironSourceOffer.initialize();
        }
        if (this.tapjoyOffer != null) {
            this.tapjoyOffer.initialize();
        }
    }

    /** Shows the IronSource offerwall, else the Tapjoy one. */
    @Override
    public void show() {
        // The fallback depends only on whether IronSource was configured: if it was but its
        // offerwall is unavailable, nothing is shown and Tapjoy is not tried.
        if (this.ironSourceOffer != null) {
            showIronSource();
        } else {
            showTapjoy();
        }
    }

    public void showIronSource() {
        if (this.ironSourceOffer != null) {
            this.ironSourceOffer.show();
        }
    }

    public void showTapjoy() {
        if (this.tapjoyOffer != null) {
            this.tapjoyOffer.show();
        }
    }

    /** Ends the providers' loading dialogs. */
    public void clean() {
        if (this.ironSourceOffer != null) {
            this.ironSourceOffer.hideLoading();
        }
        if (this.tapjoyOffer != null) {
            this.tapjoyOffer.hideLoading();
        }
    }
}
