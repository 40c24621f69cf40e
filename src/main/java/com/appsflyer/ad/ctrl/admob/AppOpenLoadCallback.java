/*
 * Receives the result of a load started by fetchAd and stores the loaded ad on the owner for
 * showAdIfAvailable.
 */
package com.appsflyer.ad.ctrl.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final AdmobAppOpenAd owner;

  AppOpenLoadCallback(AdmobAppOpenAd owner) {
    super();
    this.owner = owner;
  }

  /**
   * Overwrites any ad the owner already holds.
   */
  public void setAppOpenAd(AppOpenAd instance) {owner.appOpenAd = instance;}

  @Override
  public void onAdLoaded(AppOpenAd ad) {setAppOpenAd(ad);}

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
