/*
 * Ad shown from an Activity that reports to a callback of type T.
 */
package ads3;

import android.app.Activity;

public interface FullscreenAd<T extends AdCallback> extends Ad {
    void show(Activity context, T callback);

    boolean isAvailable();
}
