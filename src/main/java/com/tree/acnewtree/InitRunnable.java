package com.tree.acnewtree;

class InitRunnable implements Runnable {
     final InstallReferrerCallback installReferrerCallback;

     InitRunnable(InstallReferrerCallback outer) {
          this.installReferrerCallback = outer;
     }

     public void run() {
          this.installReferrerCallback.this$0.init(this.installReferrerCallback.val$context.getApplicationContext());
     }
}
