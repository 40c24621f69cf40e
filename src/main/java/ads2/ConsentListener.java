/*
 * Result callback that posts the boolean outcome to the handler as an ApplyDebugTask; a failure to
 * post is printed, not rethrown.
 */
package ads2;

import callback.ResultCallback;

class ConsentListener implements ResultCallback {
    private final AdManager manager;

    @Override
    public void onResult(boolean flag) {
        try {
            AppContextHelper.getHandler().post(new ApplyDebugTask(this, flag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ConsentListener(AdManager manager) {
        this.manager = manager;
    }
}
