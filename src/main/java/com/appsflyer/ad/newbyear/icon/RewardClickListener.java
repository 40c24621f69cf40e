/*
 * Tap handler for the reward row: taps are ignored until the countdown sets rewarded, after which
 * each tap reports a reward click to the page's listener.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
    private final H5PageView owner;

    RewardClickListener(H5PageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.rewarded) {
            owner.notifyClick();
        }
    }
}
