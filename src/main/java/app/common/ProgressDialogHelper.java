/*
 * Builds loading UI for an Activity. createLoadingDialog puts an indeterminate spinner and a label
 * on a rounded background, sets the window width, and shows the dialog only while the activity is
 * alive. showToast applies the same liveness check before showing a short toast, and the two
 * methods share no state.
 */
package app.common;

import strings.StringDecoder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Loading dialog and toast helpers.
 */
public class ProgressDialogHelper {

    /**
     * Create, show and return a loading dialog, 280dp wide
     * @param activity Current Activity
     * @return Dialog
     */
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity) {
        // The dialog is built and returned on every call, even when the check below skips show().
        Dialog dialog = new Dialog(activity);

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(layoutParams);
        // Padding and margins here are raw pixels, unlike the window width, which goes through
        // dpToPx.
        layout.setPadding(16, 20, 16, 20);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // recognizes, which aborts the method before anything is shown.
        shape.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        layout.setBackground(shape);
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(progressParams);

        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.leftMargin = 24;
        textView.setLayoutParams(textParams);
        textView.setText(StringDecoder.decode(new byte[]{}, ""));

        layout.addView(progressBar);
        layout.addView(textView);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = app.util.AppUtils.dpToPx(activity, 280);
        dialogWindow.setAttributes(lp);
        // A ColorDrawable of 0 is fully transparent, so only the rounded shape shows instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Activity.isDestroyed exists only from API 17, so older devices can check only
        // isFinishing. Showing a dialog for an activity that is going away can fail with a window
        // token error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
        // Callers get the dialog whether or not it was shown, and they must dismiss it themselves.
        return dialog;
    }

    /**
     * Shows a short toast unless the activity is finishing or destroyed
     * @param activity Activity context
     * @param message Toast message
     */
    public static void showToast(Activity activity, String message) {
        // This uses the same version split as createLoadingDialog, and isDestroyed is checked only
        // where the API has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else if (activity.isFinishing()) {
            return;
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
