/*
 * Listens for the broadcast action registered in its constructor. On each broadcast it checks
 * connectivity with AppUtils.isNetworkConnected and sends the result as "true" or "false" to a
 * Unity object through UnityPlayer.UnitySendMessage. It also prints the result to standard output
 * and DebugLog.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import app.common.AppUtils;
import app.common.DebugLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

public class NetworkChangedReceiver extends BroadcastReceiver {

    /**
     * Registers itself with the given context on construction, so creating an instance is enough
     * to start receiving broadcasts.
     */
    public NetworkChangedReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isConnected = AppUtils.isNetworkConnected(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "") + isConnected);
            DebugLog.v(StringDecoder.decode(new byte[]{}, "") + isConnected);
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(isConnected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
