package views;

import android.view.View;

// Replacement for the OM SDK's view helpers.
public final class ViewUtils {

    public static boolean isVisible(View view) {
        return view.isShown();
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
