/*
 * Handles IronSource offerwall callbacks for one IronSourceOfferwall: opening or closing hides the
 * loading indicator that show turned on, while availability and show-failure events are only
 * logged.
 */
package offerwall;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import strings.StringDecoder;

class OfferwallEventListener implements OfferwallListener {
    final IronSourceOfferwall offerwall;

    OfferwallEventListener(IronSourceOfferwall ironSourceOfferwall) {
        offerwall = ironSourceOfferwall;
    }

    @Override
    public void onOfferwallClosed() {
        offerwall.hideLoading();
    }

    @Override
    public void onOfferwallOpened() {
        offerwall.hideLoading();
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Credits are not handled here; the callback returns false.
        return false;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
        // Logs the new availability; show checks availability itself at call time.
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + available);
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ironSourceError.getErrorMessage());
    }
}
