/*
 * Back-key handler for an H5PageView: a back key-down steps back through the WebView's history,
 * and only when no history is left does it ask the owner to close.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    private final H5PageView owner;

    BackKeyListener(H5PageView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both branches return true, so the back press is consumed and never reaches the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.webView.canGoBack()) {
                owner.webView.goBack();
                return true;
            }
            owner.notifyClose();
            return true;
        }
        return false;
    }
}
