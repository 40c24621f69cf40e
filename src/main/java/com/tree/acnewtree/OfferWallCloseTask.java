/*
 * When run, reads the activity's mOfferWall at that moment and, only if it is non-null, logs a
 * decoded message under the activity's TAG and calls clean.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import android.util.Log;

class OfferWallCloseTask implements Runnable {
    final UnityPlayerActivity activity;

    OfferWallCloseTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mOfferWall != null) {
            Log.d(activity.TAG, StringDecoder.decode(new byte[]{}, ""));
            activity.mOfferWall.clean();
        }
    }
}
