/*
 * Logs a user invite through AnalyticsBridge, then shows the invite and sends an invite log for
 * the stored code. Both use AppState.currentActivity as it is when run executes. Any exception is
 * printed and swallowed, so a failing step skips the later steps without reaching the caller.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import analytics.AnalyticsBridge;
import app.state.AppState;

import model.InviteInfo;

final class InviteLogTask implements Runnable {
    final InviteInfo inviteInfo;

    InviteLogTask(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    @Override
    public void run() {
        try {
            AnalyticsBridge.getInstance().logUserInvite(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            InviteHelper.showInvite(AppState.currentActivity, this.inviteInfo.code, StringDecoder.decode(new byte[]{}, ""));
            InviteHelper.sendInviteLog(AppState.currentActivity, null, this.inviteInfo.code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
