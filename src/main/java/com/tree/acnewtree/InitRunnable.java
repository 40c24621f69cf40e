/*
 * Runnable that initialises the callback's manager using the application context taken from the
 * callback's own context.
 */
package com.tree.acnewtree;

class InitRunnable implements Runnable {
     final InstallReferrerCallback installReferrerCallback;

     InitRunnable(InstallReferrerCallback callback) {
          this.installReferrerCallback = callback;
     }

     public void run() {
          this.installReferrerCallback.manager.init(this.installReferrerCallback.context.getApplicationContext());
     }
}
