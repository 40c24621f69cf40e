/*
 * Click handler for the close image in the H5 page's top bar; it forwards the click to the owner's
 * close notification.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final H5PageView owner;

    CloseClickListener(H5PageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClose();
    }
}
