package com.tree.acnewtree;

class InitRunnable implements Runnable {
     final InstallReferrerCallback installReferrerCallback;

     InitRunnable(InstallReferrerCallback outer) {
          this.installReferrerCallback = outer;
     }

     public void run() {
          this.installReferrerCallback.manager.init(this.installReferrerCallback.context.getApplicationContext());
     }
}
