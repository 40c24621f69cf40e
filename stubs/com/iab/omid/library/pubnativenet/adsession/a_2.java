package com.iab.omid.library.pubnativenet.adsession;

import android.view.View;

// Replacement for the OM SDK's ad session (its minified name kept): it holds the ad's view, which c() returns.
public class a_2 {
    private final View adView;

    public a_2(View adView) {
        this.adView = adView;
    }

    public View c() {
        return adView;
    }
}
