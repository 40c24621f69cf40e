/*
 * Opens an invite dialog through ReportHelper.showDialog with AppConfig.partnerId and
 * App.INVITE_CODE. The title is passed as a resource ID, while the content is resolved to text
 * with getString when run.
 */
package com.tree.acnewtree;

import android.app.Activity;

class ShowInviteDialogTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowInviteDialogTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity unityPlayerActivity = this.activity;
        ReportHelper.showDialog(unityPlayerActivity, AppConfig.partnerId, R.string.show_invite_title, unityPlayerActivity.getString(R.string.show_invite_content), App.INVITE_CODE, "");
    }
}
