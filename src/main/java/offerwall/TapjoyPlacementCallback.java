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
    public void onClick(TJPlacement tJPlacement) {
    }

    @Override
    public void onRequestSuccess(TJPlacement tJPlacement) {
        offerwall.hideLoading();
        tJPlacement.showContent();
    }

    @Override
    public void onRequestFailure(TJPlacement tJPlacement, TJError tJError) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tJError.message);
        offerwall.hideLoading();
    }

    @Override
    public void onContentReady(TJPlacement tJPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onContentShow(TJPlacement tJPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tJPlacement.getName());
    }

    @Override
    public void onContentDismiss(TJPlacement tJPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onPurchaseRequest(TJPlacement tJPlacement, TJActionRequest tJActionRequest, String str) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onRewardRequest(TJPlacement tJPlacement, TJActionRequest tJActionRequest, String str, int i) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
