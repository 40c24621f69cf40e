package com.appsflyer.ad.newbyear.icon;

import android.view.View;

/**
 * Forwards clicks on the icon to its owner.
 */
class IconClickListener implements View.OnClickListener {

    final AdIcon owner;

    IconClickListener(AdIcon owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onIconClicked();
    }
}
