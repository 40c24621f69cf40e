/*
 * Shows a short toast with the message on AppState.currentActivity as it is when run. The setText
 * call repeats the text already given to makeText.
 */
package com.tree.acnewtree;

import app.state.AppState;

import android.widget.Toast;

final class ToastTask implements Runnable {
    final String message;

    ToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(AppState.currentActivity, this.message, Toast.LENGTH_SHORT);
        toast.setText(this.message);
        toast.show();
    }
}
