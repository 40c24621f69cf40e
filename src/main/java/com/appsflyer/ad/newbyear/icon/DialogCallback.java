/*
 * Relays overlay events to its AdIcon. Closing clears owner.dialog so the next click rebuilds it,
 * a reward click reports a dismiss, and a reward reports a reward.
 */
package com.appsflyer.ad.newbyear.icon;

/**
 * Callbacks from the icon's overlay dialog.
 */
class DialogCallback implements IconOverlay.IconListener {

    final AdIcon owner;

    DialogCallback(AdIcon owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        this.owner.dialog = null;
    }

    @Override
    public void onRewardClick() {
        this.owner.onDialogDismissed();
    }

    @Override
    public void onReward() {
        this.owner.onRewarded();
    }
}
