package com.tree.acnewtree;

import app.state.AppState;

import app.common.DisplayUtils;

final class MessageTask implements Runnable {
     final String message;

     MessageTask(String message) {
          this.message = message;
     }

     public void run() {
          DisplayUtils.showMessage(AppState.currentActivity, this.message);
     }
}
