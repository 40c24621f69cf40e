package com.tree.acnewtree;

import com.appsflyer.independent.AppStateHolder;

/**
 * Starts the application's ads (the units of the remote config) once the game asks for them.
 */
class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    private boolean started;

    static AdsManager getInstance() {
        return INSTANCE;
    }

    void start() {
        if (started) {
            return;
        }
        started = true;
        ads2.AdManager.getInstance().init(AppStateHolder.getContext());
    }
}
