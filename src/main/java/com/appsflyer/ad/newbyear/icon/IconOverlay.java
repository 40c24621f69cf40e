/*
 * Owns one H5PageView laid over an activity's content and relays its events to an IconListener.
 * The constructor attaches the page at once; hide and show toggle visibility, with show also
 * restarting the countdown. remove or recycle detach the page, stop its handler, notify onClose
 * and drop the listener, after which show and hide do nothing.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class IconOverlay {
    private H5PageView view;
    private IconListener listener;

    public IconOverlay(Activity activity, AdInfo adInfo) {
        if (view == null) {
            view = new H5PageView(activity, adInfo);
            view.setH5Listener(new H5PageListenerAdapter(this));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(view, layoutParams);
        }
    }

    public interface IconListener {
        void onClose();
        void onRewardClick();
        void onReward();
    }

    public void setListener(IconListener listener) {
        this.listener = listener;
    }

    final void notifyClick() {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    /**
     * Order matters: the view is detached first, then pending ticks are removed and the handler
     * nulled so ProgressRunnable cannot re-post, then the view's listener link is cut. A second
     * call finds view and listener null and does nothing.
     */
    final void remove() {
        if (view != null) {
            try {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.handler.removeCallbacksAndMessages(null);
                view.handler = null;
                view.listener = null;
                view = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even if detaching threw, so the listener still hears onClose exactly once.
        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void recycle() {
        remove();
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.resetProgress();
        }
    }
}
