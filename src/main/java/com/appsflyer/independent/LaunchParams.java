/*
 * Builds the parameter map for the launch event that init(Activity, ViewGroup) logs through
 * Analytics.logWithParams, filled with two fixed entries.
 */
package com.appsflyer.independent;

import java.util.HashMap;

import strings.StringDecoder;

class LaunchParams extends HashMap<String, Object> {
    final AppsFlyerLib appsFlyerLib;

    LaunchParams(AppsFlyerLib appsflyerlib) {
        super();
        appsFlyerLib = appsflyerlib;
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
