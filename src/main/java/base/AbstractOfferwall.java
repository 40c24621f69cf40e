package base;

import android.app.Activity;
import android.app.Dialog;

import app.common.ProgressDialogHelper;

/**
 * An offerwall of the game's activity: set up, shown, and a loading dialog while it opens.
 */
public abstract class AbstractOfferwall {
    protected final Activity activity;
    private Dialog loading;

    protected AbstractOfferwall(Activity activity) {
        this.activity = activity;
    }

    public abstract void initialize();

    public abstract void show();

    public void showLoading() {
        hideLoading();
        loading = ProgressDialogHelper.createLoadingDialog(activity);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
