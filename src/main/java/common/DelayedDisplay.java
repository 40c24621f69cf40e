package common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.common.ProgressDialogHelper;

/**
 * Shows the loading dialog over the game for a given time; in mode 0 the player may dismiss it sooner.
 */
public class DelayedDisplay {

    public static void show(Activity activity, long milliseconds, int mode) {
        Dialog dialog = ProgressDialogHelper.createLoadingDialog(activity);
        dialog.setCancelable(mode == 0);
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, milliseconds);
    }
}
