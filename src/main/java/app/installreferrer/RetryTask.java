/*
 * Posted by ReferrerStateListener on the shared handler; when run, it reconnects by calling init
 * with the application context.
 */
package app.installreferrer;

class RetryTask implements Runnable {
    final ReferrerStateListener owner;

    RetryTask(ReferrerStateListener r1) {
        super();
        this.owner = r1;
        return;
    }

    @Override
    public void run() {
        this.owner.manager.init(this.owner.context.getApplicationContext());
    }
}
