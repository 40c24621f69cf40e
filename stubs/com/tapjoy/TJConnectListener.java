package com.tapjoy;

// Stand-in for the Tapjoy connect callbacks.
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
