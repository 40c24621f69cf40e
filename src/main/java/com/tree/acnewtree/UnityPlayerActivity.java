package com.tree.acnewtree;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import offerwall.OfferwallManager;

// The game's activity: its public methods are what the game calls.
public class UnityPlayerActivity extends Activity {
    final String TAG = "UnityPlayerActivity";
    OfferwallManager mOfferWall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
        mOfferWall = new OfferwallManager(this);
        mOfferWall.initialize();
    }
}
