/*
 * Base lifecycle listener whose app-init, activity-paused and activity-resumed callbacks all do
 * nothing unless a subclass overrides them.
 */
package com.tree.acnewtree;

import android.app.Activity;

public class AppLifecycleListener {

     public void onAppInit(App app) {
     }

     public void onActivityPaused(Activity activity) {
     }

     public void onActivityResumed(Activity activity) {
     }
}
