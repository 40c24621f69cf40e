/*
 * Hosts the game's player view and connects it to the app's services. onCreate builds the player,
 * hands it to the ads bridge, initializes the offer wall, sets a message forwarder as AppState's
 * listener, starts install-referrer handling and creates the network receiver, and every lifecycle
 * callback passes its event on to AnalyticsBridge. Each game-facing method wraps its arguments and
 * this activity in a task for runOnUiThread, which runs the task at once when already on the UI
 * thread and posts it otherwise, so the game may call from any thread.
 */
package com.tree.acnewtree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import analytics.AnalyticsBridge;
import app.state.AppState;
import offerwall.OfferwallManager;

// The game's activity: its public methods are what the game calls, each posting its task on the UI thread.
public class UnityPlayerActivity extends Activity {
    final String TAG = "UnityPlayerActivity";
    /**
     * Package-private, so tasks in this package that are handed this activity can reach the offer
     * wall.
     */
    OfferwallManager mOfferWall;
    private NetworkChangedReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same player is both the content view and the one passed to initAds.
        UnityPlayer player = new UnityPlayer(this);
        setContentView(player);
        AnalyticsBridge.getInstance().initAds(this, player);
        mOfferWall = new OfferwallManager(this);
        mOfferWall.initialize();
        // Set on every create, so a recreated activity installs a fresh forwarder bound to the new
        // instance.
        AppState.setListener(new UnityMessageForwarder(this));
        InstallReferrerManager.getInstance().init(this);
        // Kept in a field because onDestroy must unregister this same instance.
        networkReceiver = new NetworkChangedReceiver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsBridge.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsBridge.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsBridge.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy; Android throws IllegalArgumentException if this
        // receiver was never registered with this activity.
        unregisterReceiver(networkReceiver);
        AnalyticsBridge.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is filtered out here, so every result reaches the bridge.
        AnalyticsBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    public void adFlyShowIconAd(String placementId, int width, int height, int left, int top, boolean animated) {
        // The arguments are captured in the task now and used when it runs; the size and position
        // go through unchanged.
        runOnUiThread(new FlyShowIconAdTask(this, placementId, width, height, left, top, animated));
    }

    public void adFlyHideIconAd(String placementId) {
        runOnUiThread(new FlyHideIconAdTask(this, placementId));
    }

    public void flatAdsShowIconAd(String placementId, int width, int height, int left, int top) {
        // Unlike the adFly variant, this takes no animated flag.
        runOnUiThread(new FlatAdsShowIconAdTask(this, placementId, width, height, left, top));
    }

    public void flatAdsHideIconAd(String placementId) {
        runOnUiThread(new FlatAdsHideIconAdTask(this, placementId));
    }

    public void okSpinLoadIconAd(String placementId) {
        // For this provider, loading is a separate call from showing.
        runOnUiThread(new OkSpinLoadIconAdTask(this, placementId));
    }

    public void okSpinShowIconAd(String placementId, int width, int height, int left, int top) {
        runOnUiThread(new OkSpinShowIconAdTask(this, placementId, width, height, left, top));
    }

    public void okSpinHideIconAd(String placementId) {
        runOnUiThread(new OkSpinHideIconAdTask(this, placementId));
    }

    public void okSpinOpenInteractive(String placementId) {
        runOnUiThread(new OkSpinOpenInteractiveTask(this, placementId));
    }

    public void newbyearShowIconAd(String placementId, int width, int height, int left, int top) {
        runOnUiThread(new NewbyearShowIconAdTask(this, placementId, width, height, left, top));
    }

    public void newbyearHideIconAd(String placementId) {
        runOnUiThread(new NewbyearHideIconAdTask(this, placementId));
    }

    public void newbyearOpenInteractive(String placementId) {
        runOnUiThread(new NewbyearOpenInteractiveTask(this, placementId));
    }

    public void newbyearHideInteractive(String placementId) {
        runOnUiThread(new NewbyearHideInteractiveTask(this, placementId));
    }

    public void showBanner() {
        runOnUiThread(new ShowBannerTask(this));
    }

    public void hideBannerAd() {
        runOnUiThread(new HideBannerAdTask(this));
    }

    public void showInterstitialAd(String placementId) {
        runOnUiThread(new ShowInterstitialAdTask(this, placementId));
    }

    public void hasRewardedVideo(String placement) {
        // Returns nothing, so any answer has to come back through the task, not from this call.
        runOnUiThread(new HasRewardedVideoTask(this, placement));
    }

    public void setAdsIconConfig(String configJson) {
        // The config string is passed on as given; no parsing happens here.
        runOnUiThread(new SetAdsIconConfigTask(this, configJson));
    }

    public void setAdsInterstitialConfig(String configJson) {
        runOnUiThread(new SetAdsInterstitialConfigTask(this, configJson));
    }

    public void setAdsNewConfig(String newConfig) {
        runOnUiThread(new SetAdsNewConfigTask(this, newConfig));
    }

    public void setAdsNewbyearConfig(String configJson) {
        runOnUiThread(new SetAdsNewbyearConfigTask(this, configJson));
    }

    public void setNetOptConfig(String configJson, String uid) {
        // The uid travels with the config into the task.
        runOnUiThread(new SetNetOptConfigTask(this, configJson, uid));
    }

    public void setSdkConfig(String configJson) {
        runOnUiThread(new SetSdkConfigTask(this, configJson));
    }

    public void onUpdateLtv24HJson(String configJson) {
        runOnUiThread(new UpdateLtv24HJsonTask(this, configJson));
    }

    public void logSessionDuration(String inputCode) {
        runOnUiThread(new LogSessionDurationTask(this, inputCode));
    }

    public void startAds() {
        runOnUiThread(new StartAdsTask(this));
    }

    public void logEventAndStartAds() {
        // This is its own task, not a call to startAds followed by logging.
        runOnUiThread(new LogEventAndStartAdsTask(this));
    }

    public void reportReferrer(String sourceKey, String referrer) {
        runOnUiThread(new ReferrerTask(this, sourceKey, referrer));
    }

    public void reportPackageName() {
        runOnUiThread(new ReportPackageNameTask(this));
    }

    public void reportPackageNameRetry() {
        runOnUiThread(new ReportPackageNameRetryTask(this));
    }

    public void sendInfo(String info) {
        runOnUiThread(new SendInfoTask(this, info));
    }

    public void showInviteDialog() {
        runOnUiThread(new ShowInviteDialogTask(this));
    }

    public void showTimedDisplay(long milliseconds, int mode) {
        // The duration and mode are passed on unchecked, so zero or negative values reach the
        // task.
        runOnUiThread(new TimedDisplayTask(this, milliseconds, mode));
    }

    public void openOfferWall() {
        // Opening and closing the offer wall each run as a separate UI-thread task.
        runOnUiThread(new OfferWallOpenTask(this));
    }

    public void closeOfferWall() {
        runOnUiThread(new OfferWallCloseTask(this));
    }
}
