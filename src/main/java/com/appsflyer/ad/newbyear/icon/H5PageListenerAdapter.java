/*
 * Bridges H5PageView events to IconOverlay: a close tears the overlay down through remove(), while
 * reward clicks and reward completion go on to the overlay's own listener.
 */
package com.appsflyer.ad.newbyear.icon;

class H5PageListenerAdapter implements H5PageView.H5PageListener {
    private final IconOverlay controller;

    H5PageListenerAdapter(IconOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClose() {
        controller.remove();
    }

    @Override
    public void onRewardClick() {
        controller.notifyClick();
    }

    @Override
    public void onReward() {
        controller.onReward();
    }
}
