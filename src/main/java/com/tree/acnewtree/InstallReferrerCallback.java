/*
 * Receives connection results from the Play install referrer client that InstallReferrerManager
 * starts. On a successful setup it reads the referrer details and, when a timestamp is set and the
 * referrer text is non-empty, hands the text to the manager to save and marks it handled. After
 * any setup result the client connection is closed. On disconnect it closes the connection and
 * reconnects, using the manager's static retry counter and shared Handler to space out later
 * attempts.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class InstallReferrerCallback implements InstallReferrerStateListener {
    final InstallReferrerManager manager;
    final Context context;

    InstallReferrerCallback(final InstallReferrerManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }
        // Reconnect at once for the first 100 attempts, then retry every 3 minutes until 120 attempts.
        if (InstallReferrerManager.referrerHandled || InstallReferrerManager.retryCount >= 100) {
            // A referrer that was already saved also sends control down this delayed path,
            // whatever the count.
            ++InstallReferrerManager.retryCount;
            // Once the counter reaches 120, any pending retry is removed and nothing more is
            // scheduled; for example, a disconnect with the count at 119 raises it to 120 and
            // stops.
            if (InstallReferrerManager.retryCount >= 120) {
                if (this.manager.runnable != null) {
                    InstallReferrerManager.handler.removeCallbacks(this.manager.runnable);
                    this.manager.runnable = null;
                }
                return;
            }
            // One runnable is kept on the manager so the cutoff above can remove it from the
            // handler.
            if (this.manager.runnable == null) {
                this.manager.runnable = new InitRunnable(this);
            }
            InstallReferrerManager.handler.postDelayed(this.manager.runnable, 180000L);
        }
        else {
            ++InstallReferrerManager.retryCount;
            // Passing the application context means the callback that init creates holds that
            // context rather than this one.
            this.manager.init(this.context.getApplicationContext());
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        // 0, 1 and 2 are the install referrer library's OK, SERVICE_UNAVAILABLE and
        // FEATURE_NOT_SUPPORTED codes; any other code skips straight to closing the connection.
        switch (responseCode) {
            case 0: {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                try {
                    final ReferrerDetails installReferrer = this.manager.referrerClient.getInstallReferrer();
                    // The referrer is used only when at least one of the two timestamps is above
                    // zero.
                    if (installReferrer.getInstallBeginTimestampSeconds() > 0L || installReferrer.getReferrerClickTimestampSeconds() > 0L) {
                        final String referrerString = installReferrer.getInstallReferrer();
                        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + referrerString);
                        if (!TextUtils.isEmpty(referrerString)) {
                            this.manager.saveReferrer(this.context.getApplicationContext(), referrerString);
                            // Set only after a non-empty referrer is saved; from then on,
                            // disconnects take the delayed retry path.
                            InstallReferrerManager.referrerHandled = true;
                        }
                    }
                }
                catch (Exception ex) {
                    // A failure while reading details is printed, and the connection is still
                    // closed below.
                    ex.printStackTrace();
                }
                break;
            }
            case 1: {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                break;
            }
            case 2: {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                break;
            }
            default:
                break;
        }
        // The client is set by init, so this guard covers a callback that arrives without one.
        if (this.manager.referrerClient != null) {
            this.manager.referrerClient.endConnection();
        }
    }
}
