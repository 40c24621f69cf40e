/*
 * Handles the connection callbacks of InstallReferrerClient for one init call. On a successful
 * setup it reads the referrer details, passes a non-empty referrer to the manager and ends the
 * connection. On a lost connection it either reconnects at once or schedules a RetryTask through
 * the manager's shared handler, counting attempts in the static retryCount.
 */
package app.installreferrer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import strings.StringDecoder;

// ========================================
// Classes
// ========================================
class ReferrerStateListener implements InstallReferrerStateListener {
    final InstallReferrerManager manager;
    final Context context;

    ReferrerStateListener(InstallReferrerManager r1, Context r2) {
        super();
        this.manager = r1;
        this.context = r2;
        return;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
        if(this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }

        // Immediate reconnects happen only while no referrer has been handled and fewer than 100
        // attempts are counted. Otherwise each disconnect raises the count and posts the retry
        // after 180000 ms until the count reaches 120; for example, a count of 119 becomes 120 and
        // instead cancels and clears the pending task.
        if((InstallReferrerManager.referrerHandled) || (InstallReferrerManager.retryCount >= 100)) {
            InstallReferrerManager.retryCount = InstallReferrerManager.retryCount + 1;
            if(InstallReferrerManager.retryCount < 120) {
                // One RetryTask is reused so that removeCallbacks cancels the same instance that
                // was posted.
                if(this.manager.runnable == null) {
                    this.manager.runnable = new RetryTask(this);
                }

                // Retry again after three minutes
                InstallReferrerManager.handler.postDelayed(this.manager.runnable, 180000L);
            }
            else if(this.manager.runnable != null) {
                InstallReferrerManager.handler.removeCallbacks(this.manager.runnable);
                this.manager.runnable = null;
            }

            return;
        }

        InstallReferrerManager.retryCount = InstallReferrerManager.retryCount + 1;
        this.manager.init(this.context.getApplicationContext());
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Codes follow InstallReferrerResponse: 0 is OK, 1 is service unavailable and 2 is feature
        // not supported. Only 0 reads the referrer; the others just log.
        switch(responseCode) {
            case 1: {
                Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                break;
            }
            case 0: {
                Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                try {
                    ReferrerDetails referrerDetails = this.manager.referrerClient.getInstallReferrer();
                    // Details with both timestamps at zero are ignored, and referrerHandled is set
                    // only after a non-empty referrer has been passed on.
                    if((referrerDetails.getInstallBeginTimestampSeconds() > 0L) || (referrerDetails.getReferrerClickTimestampSeconds() > 0L)) {
                        String referrer = referrerDetails.getInstallReferrer();
                        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + referrer);
                        if(!TextUtils.isEmpty(referrer)) {
                            this.manager.handleReferrer(this.context.getApplicationContext(), referrer);
                            InstallReferrerManager.referrerHandled = true;
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 2: {
                Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
                break;
            }
        }

        // The connection is ended after every response, whatever the code, so each retry starts
        // from a fresh client built in init.
        if(this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }
    }
}
