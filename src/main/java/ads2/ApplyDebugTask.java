/*
 * Runnable posted by ConsentListener that hands the consent result to
 * AdSdkInitializer.applyConfigKeys when the handler runs it.
 */
package ads2;

import app.report.AdSdkInitializer;

class ApplyDebugTask implements Runnable {
    private final boolean flag;

    @Override
    public void run() {
        AdSdkInitializer.applyConfigKeys(flag);
    }

    ApplyDebugTask(ConsentListener listener, boolean flag) {
        this.flag = flag;
    }
}
