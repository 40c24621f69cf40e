package com.unity3d.splash.services.ads.webplayer;

import android.content.Context;
import android.webkit.WebView;

// Stand-in for Unity's splash web player: a plain WebView.
public class WebPlayer extends WebView {

    public WebPlayer(Context context) {
        super(context);
    }
}
