/*
 * Listens to one Tapjoy placement request made by TapjoyOfferwall.show. Success and failure both
 * hide the loading indicator, and success then shows the content. The remaining content, purchase
 * and reward events are only logged.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import strings.StringDecoder;

class TapjoyPlacementCallback implements TJPlacementListener {
    final TapjoyOfferwall offerwall;

    TapjoyPlacementCallback(TapjoyOfferwall TapjoyOfferwall) {
        offerwall = TapjoyOfferwall;
    }

    @Override
    public void onClick(TJPlacement placement) {
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // The loading indicator is hidden before showContent so it does not stay over the
        // offerwall.
        offerwall.hideLoading();
        placement.showContent();
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Failure hides the loading indicator too, so a failed request does not leave it on
        // screen.
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.message);
        offerwall.hideLoading();
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + placement.getName());
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        // Reward requests are logged only; the request is not completed or cancelled here.
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
