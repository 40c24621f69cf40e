/*
 * Loads one AdMob app-open ad and shows it when the whole app process comes to the foreground. The
 * constructor registers the object for per-activity callbacks, which track the activity to show
 * on, and as a process lifecycle observer whose ON_START handler calls showAdIfAvailable. That
 * method either shows the cached ad or starts a load through fetchAd. AppOpenLoadCallback stores
 * the loaded ad in appOpenAd, and AppOpenContentCallback clears it and the static isShowingAd flag
 * after display, then loads again. recycle removes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import strings.StringDecoder;
import app.analytics.Analytics;

/**
 * 处理App生命周期的变化.
 */
public class AdmobAppOpenAd implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static String TAG = StringDecoder.decode(new byte[]{}, "");
  /**
   * Static, so it is shared by every instance. It is set true only when the SDK reports the ad on
   * screen and false again on dismissal or show failure, which stops a second show over a visible
   * ad.
   */
  static boolean isShowingAd = false;
  /**
   * Package-visible so the callbacks can log it. An empty value makes fetchAd return early, which
   * is how recycle stops further loads.
   */
  String AD_UNIT_ID = "";
  /**
   * Written by AppOpenLoadCallback.onAdLoaded and nulled by AppOpenContentCallback. A non-null
   * value means a loaded ad is waiting to be shown.
   */
  AppOpenAd appOpenAd = null;
  /**
   * This is the most recently started or resumed activity and is the target passed to show.
   */
  private Activity currentActivity;
  private final Application myApplication;

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;

  public AdmobAppOpenAd(Application myApplication, String unitId) {
    this.AD_UNIT_ID = unitId;
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    // Lifecycle observers are brought up to the current state when added. If the app is already in
    // the foreground, onStart runs here at once and starts the first load. addObserver must be
    // called on the main thread.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Forwards its arguments unchanged to Analytics.logAd. It is package-private so the content
   * callback can report shows and clicks.
   */
  final void logAd(
      String eventName,
      String adUnitFormat,
      String adUnitId,
      String network,
      String adSource,
      double revenue,
      String currency,
      String precision,
      String placementId,
      String placementName) {
    Analytics.logAd(
        eventName,
        adUnitFormat,
        adUnitId,
        network,
        adSource,
        revenue,
        currency,
        precision,
        placementId,
        placementName);
  }

  /**
   * 请求广告.
   */
  public void fetchAd() {
    if (myApplication == null) {
      return;
    }
    // Skips loading when the unit id is empty or equals the same fixed value the manager rejects.
    if (TextUtils.isEmpty(AD_UNIT_ID) || TextUtils.equals(AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""))) {
      return;
    }

    // If an ad is cached but no activity is tracked, isAdAvailable is false and a new load runs,
    // and its result replaces the cached ad.
    if (isAdAvailable()) {
      return;
    }

    loadCallback = new AppOpenLoadCallback(this);
    AdRequest request = getAdRequest();
    // The load is asynchronous. Its result reaches appOpenAd only through loadCallback.
    AppOpenAd.load(myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  /**
   * 校验广告可用性.
   */
  public boolean isAdAvailable() {
    // Both parts are needed: an ad to show and an activity to show it on.
    return appOpenAd != null && currentActivity != null;
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {

  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    // The reference is cleared only when the tracked activity itself is destroyed, so destroying
    // an older activity does not drop a newer one.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }

  /**
   * Process ON_START fires when the app as a whole returns to the foreground, not for each
   * activity.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onAppBackgrounded() {
    Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
  }

  /**
   * This method has no lifecycle annotation, and the adapter never calls it.
   */
  public void onAppForegrounded() {
    Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
  }

  /**
   * 展示广告.
   */
  public void showAdIfAvailable() {
    // Any exception from show or load is caught here, so a lifecycle callback never throws.
    try {
      // Example: on the first foreground appOpenAd is null, so the else branch starts a load. On a
      // later foreground, once the load has finished, the ad is shown.
      if (!isShowingAd && isAdAvailable()) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        FullScreenContentCallback fullScreenContentCallback =
            new AppOpenContentCallback(this);

        // The callback is attached before show so that dismissal or failure can clear the state
        // and trigger the next load.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
      } else {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        fetchAd();
      }
    } catch (Exception e) {
    }
  }

  /**
   * A new id affects only later loads, and an ad already cached stays in use. Empty or unchanged
   * ids are ignored.
   */
  public void updateUnitId(String unitId) {
    if (TextUtils.isEmpty(unitId)) {
      Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
      return;
    }
    if (TextUtils.equals(unitId, AD_UNIT_ID)) {
      Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
      return;
    }
    this.AD_UNIT_ID = unitId;
    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
  }

  public void recycle() {
    // Clearing the id turns any later fetchAd, including one from a pending content callback, into
    // a no-op.
    this.AD_UNIT_ID = "";
    if (myApplication != null) {
      myApplication.unregisterActivityLifecycleCallbacks(this);
      try {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
      } catch (Exception ignore) {
      }
    }
  }
}
