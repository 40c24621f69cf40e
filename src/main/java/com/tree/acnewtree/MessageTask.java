/*
 * Runnable that shows its captured message as a toast over the current activity through
 * ProgressDialogHelper.
 */
package com.tree.acnewtree;

import app.state.AppState;

import app.common.ProgressDialogHelper;

final class MessageTask implements Runnable {
     final String message;

     MessageTask(String message) {
          this.message = message;
     }

     public void run() {
          ProgressDialogHelper.showToast(AppState.currentActivity, this.message);
     }
}
