/*
 * Keeps the owner's appOpenAd and the shared isShowingAd flag in step with the full-screen life of
 * a shown ad, and starts the next load once the ad is gone. Shows and clicks go to analytics
 * through logAd with revenue 0.0, empty currency and precision, and the owner's unit id as both
 * the ad unit id and the placement name.
 */
package com.appsflyer.ad.ctrl.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import strings.StringDecoder;

class AppOpenContentCallback extends FullScreenContentCallback {
    final AdmobAppOpenAd owner;

  AppOpenContentCallback(AdmobAppOpenAd owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onAdClicked() {
    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    // AD_UNIT_ID is read when the click happens, so after updateUnitId the new id is logged.
    owner.logAd(
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""),
        owner.AD_UNIT_ID,
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""),
        0.0,
        "",
        "",
        StringDecoder.decode(new byte[]{}, ""),
        owner.AD_UNIT_ID);
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // Drop the shown ad and load the next one
    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    // The ad must be nulled before fetchAd. While appOpenAd and an activity are both set,
    // isAdAvailable is true and fetchAd would return without loading.
    owner.appOpenAd = null;
    AdmobAppOpenAd.isShowingAd = false;
    owner.fetchAd();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // A failed ad is discarded in the same way as a dismissed one, so it is never shown again.
    owner.appOpenAd = null;
    AdmobAppOpenAd.isShowingAd = false;
    owner.fetchAd();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    // The flag turns true only here, once the SDK reports the ad on screen, and not when show is
    // called.
    AdmobAppOpenAd.isShowingAd = true;
    owner.logAd(
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""),
        owner.AD_UNIT_ID,
        StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""),
        0.0,
        "",
        "",
        StringDecoder.decode(new byte[]{}, ""),
        owner.AD_UNIT_ID);
  }

  @Override
  public void onAdImpression() {
    // Impressions are only logged here and are not sent to analytics.
    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
  }
}
