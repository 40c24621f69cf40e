/*
 * Routes process lifecycle events to AdmobAppOpenAd without reflection. The lifecycle library
 * finds this adapter by its class name and calls callMethods for each event. ON_START goes to
 * onStart, ON_STOP goes to onAppBackgrounded, and every other event is ignored.
 */
package com.appsflyer.ad.ctrl.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import strings.StringDecoder;

public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {
    final AdmobAppOpenAd mReceiver;

    AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      // The receiver has no ON_ANY handlers, so the catch-all pass does nothing.
      if (onAny) {
        return;
      }
      if (event == Lifecycle.Event.ON_START) {
        // When a logger is present, approveCall lets each handler name run at most once for an
        // event.
        if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
          mReceiver.onStart();
        }
        return;
      }
      if (event == Lifecycle.Event.ON_STOP) {
        if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
          mReceiver.onAppBackgrounded();
        }
        return;
      }
    }
}
