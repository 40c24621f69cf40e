package com.tree.acnewtree;

import com.appsflyer.independent.AppStateHolder;

/**
 * Starts the application's ads (the units of the remote config) when the game asks for them, unless they are started.
 */
class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    static AdsManager getInstance() {
        return INSTANCE;
    }

    void start() {
        ads2.AdManager.getInstance().init(AppStateHolder.getContext());
    }
}
