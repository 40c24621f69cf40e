package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

// Stand-in for a Tapjoy placement: a request is filled at once and its content ready; shown content is then dismissed.
// Callbacks come on the main looper.
public class TJPlacement {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        main.post(() -> {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        main.post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
