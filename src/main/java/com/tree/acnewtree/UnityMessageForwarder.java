/*
 * Acts as a ReferrerListener that hands each referrer result, as it arrives, to a Unity object
 * through UnityPlayer.UnitySendMessage. The object and method names come from decoded strings.
 */
package com.tree.acnewtree;

import app.installreferrer.ReferrerListener;

import strings.StringDecoder;

import com.unity3d.player.UnityPlayer;

class UnityMessageForwarder implements ReferrerListener {
    final UnityPlayerActivity activity;

    UnityMessageForwarder(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReferrer(String result) {
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), result);
    }
}
