/*
 * A lazily created singleton that holds at most one AdmobAppOpenAd and replaces it when configure
 * receives a usable unit id.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

import strings.StringDecoder;

public class AdmobAppOpenManager {
  private static AdmobAppOpenManager instance;
  private AdmobAppOpenAd adInstance = null;

  private final String TAG = StringDecoder.decode(new byte[]{}, "");

  private AdmobAppOpenManager(){

  }

  public static AdmobAppOpenManager getInstance() {
    if (instance == null) {
      instance = new AdmobAppOpenManager();
    }
    return instance;
  }

  public void configure(Application application, Map<String, String> admobMap){
    if (admobMap != null){
      // The unit id is read from the map under a fixed key. If the value is missing, empty or
      // equal to the rejected value, the current instance is left unchanged.
      String appOpenUnitId = admobMap.get(StringDecoder.decode(new byte[]{}, ""));
      if (!TextUtils.isEmpty(appOpenUnitId)
          && !TextUtils.equals(appOpenUnitId, StringDecoder.decode(new byte[]{}, ""))){
        if(adInstance != null){
          // The old instance is recycled first so it stops receiving lifecycle events; otherwise
          // both would react to each foreground. The new constructor may run onStart at once.
          adInstance.recycle();
        }
        adInstance = new AdmobAppOpenAd(application, appOpenUnitId);
      }
    }
  }

}
