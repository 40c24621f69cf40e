/*
 * When run, reads the activity's mOfferWall at that moment and, only if it is non-null, logs a
 * decoded message under the activity's TAG and calls show.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import android.util.Log;

class OfferWallOpenTask implements Runnable {
    final UnityPlayerActivity activity;

    OfferWallOpenTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mOfferWall != null) {
            Log.d(activity.TAG, StringDecoder.decode(new byte[]{}, ""));
            activity.mOfferWall.show();
        }
    }
}
