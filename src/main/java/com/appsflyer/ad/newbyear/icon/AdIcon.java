/*
 * Shows one ad as a clickable view inside a full-screen transparent FrameLayout added to an
 * Activity. A click opens a URL, opens a market page or shows an overlay dialog, depending on the
 * ad's type. AdManager fills in the ad data and the frequency cap, then calls showIcon.
 * Impressions, clicks and dialog callbacks go back to AdManager through its singleton. The view,
 * container and dialog are created lazily and cleared by destroy, which showIcon calls when the
 * Activity changes or is finishing.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.AppUtils;
import strings.StringDecoder;

public class AdIcon {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    FrequencyCap frequencyCap;
    AdInfo ad;
    Icon iconView; // a button icon on screen
    FrameLayout container; // contains iconView
    // an alert dialog that occurs when the icon hit
    IconOverlay dialog;
    private Activity activity;

    public void showIcon(Activity activity, int width, int height, int x, int y) {
        // The views belong to one Activity. If a different or finishing Activity held them, they
        // are torn down so the code below builds fresh ones for the new Activity.
        if (this.activity != null && (this.activity != activity || this.activity.isFinishing())) {
            destroy();
        }
        this.activity = activity;

        if (container == null) {
            container = new FrameLayout(this.activity);
            container.setBackgroundColor(0);
            FrameLayout.LayoutParams fp2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            this.activity.addContentView(container, fp2);
        }

        if (iconView == null) {
            // The view is built once and then reused with its original ad and size until destroy
            // clears it.
            iconView = new Icon(activity, ad, width, height);
        }

        // 图标已存在
        if (iconView.getParent() != null) {
            // The view is already attached, so it is only moved and no second impression is
            // recorded.
            iconView.setX(x);
            iconView.setY(y);
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            iconView.setX(x);
            iconView.setY(y);
            container.addView(iconView, lp);
            // An impression is counted only when the view is newly attached, which also bumps the
            // frequency cap count.
            onIconShown();
        }

        // The listener is replaced on every call, so repeated showIcon calls leave a single click
        // handler.
        iconView.setOnClickListener(new IconClickListener(this));
    }

    public void onRewarded() {
        AdManager.getInstance().reportReward(this);
    }

    public void onDialogDismissed() {
        AdManager.getInstance().reportDismiss(this);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void releaseDialog() {
        if (dialog != null) {
            dialog.recycle();
            dialog = null;
        }
    }

    public void onIconShown() {
        if (frequencyCap != null) {
            frequencyCap.recordImpression();
        }
        AdManager.getInstance().reportImpression(this);
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Returns without reporting if there is no ad data or no usable Activity. Otherwise it
     * branches on ad.type and then reports a click, even when the matching branch does nothing
     * because url or category is empty, or when no type matches.
     */
    public void onIconClicked() {
        if (ad == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(ad.url)) {
                AppUtils.openUrl(this.activity, ad.url);
            }
        } else if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(ad.category)) {
                AppUtils.openMarket(this.activity, ad.category, ad.url);
            }
        } else if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {
            // Create the overlay dialog on first click, show it again afterwards.
            if (dialog == null) {
                // DialogCallback.onClose sets this field back to null, so a closed dialog is built
                // again on the next click instead of being re-shown.
                dialog = new IconOverlay(activity, ad);
                dialog.setListener(new DialogCallback(this));
            } else {
                dialog.show();
            }
        }
        AdManager.getInstance().reportClick(this);
    }

    /**
     * Detaches and drops the view and the container, then recycles the dialog. If a removeView
     * throws, that field stays set and the next showIcon reuses it. The ad data and the frequency
     * cap are kept.
     */
    public void destroy() {
        if (iconView != null) {
            try {
                if (iconView.getParent() != null) {
                    ((ViewGroup) iconView.getParent()).removeView(iconView);
                }
                iconView = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        releaseDialog();
    }
}
