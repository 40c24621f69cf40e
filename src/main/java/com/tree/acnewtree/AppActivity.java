/*
 * Posts its retry task to the main-looper handler on create. continueLaunch opens the game
 * activity and finishes this one, so Back does not return to this screen.
 */
package com.tree.acnewtree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// The launcher: waits for the advertising id fetch, then opens the game.
public class AppActivity extends Activity {
    int retryCount;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable runnable = new IdfaWaitRetryTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.post(runnable);
    }

    void continueLaunch() {
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
