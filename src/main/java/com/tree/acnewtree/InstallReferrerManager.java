/*
 * Singleton that fetches the Play install referrer and records it. init builds an
 * InstallReferrerClient and connects it with an InstallReferrerCallback, which calls saveReferrer
 * on success. saveReferrer reports selected query parameters as a tracking event, stores up to
 * 1024 characters of the referrer through AppUtils, and passes it to a one-shot listener held in
 * AppState. The static flag, counter and Handler are shared with the callback to govern
 * reconnects.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import app.common.EventTracker;
import app.installreferrer.ReferrerListener;
import app.util.AppUtils;
import app.state.AppState;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerManager {
    public static String TAG;
    static boolean referrerHandled;
    static int retryCount;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class.
     */
    static final Handler handler;
    /**
     * Replaced on each init call; the callback reads it to fetch details and to end the
     * connection.
     */
    InstallReferrerClient referrerClient;

    /**
     * Delayed reconnect task, set and cleared by the callback.
     */
    Runnable runnable;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        referrerHandled = false;
        retryCount = 0;
        handler = new Handler();
    }

    private InstallReferrerManager() {
        this.runnable = null;
    }

    /**
     * Adds the parameter only when it is present and non-empty, so a missing key leaves no entry.
     */
    private void extractParam(final Uri uri, final String key, final Map<String, String> map) {
        final String queryParameter = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(queryParameter)) {
            map.put(key, queryParameter);
        }
    }

    public void init(final Context context) {
        // A restricted context makes init do nothing, so no client is created and no callback
        // follows.
        if (context.isRestricted()) {
            return;
        }
        this.referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        this.referrerClient.startConnection(new InstallReferrerCallback(this, context));
    }

    private void reportReferrerParams(final Context context, final String referrer) {
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer);
        final List<String> list = Arrays.asList(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        // LinkedHashMap keeps the extracted parameters in the order of the key list, for both the
        // log lines and the event.
        final Map<String, String> map = new LinkedHashMap<String, String>();
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.extractParam(uri, iterator.next(), map);
        }
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            Log.v(InstallReferrerManager.TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey()
                    + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }
        // The event is sent even when no key matched, in which case the map is empty.
        EventTracker.onEvent(context, StringDecoder.decode(new byte[]{}, ""), map);
    }

    public static InstallReferrerManager getInstance() {
        return InstanceHolder.instance;
    }

    final void saveReferrer(final Context context, String referrer) {
        // Reporting uses the full referrer, before it is truncated for storage.
        this.reportReferrerParams(context, referrer);
        // The stored referrer is limited to 1024 characters.
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }
        AppUtils.putString(context, StringDecoder.decode(new byte[]{}, ""), referrer);
        final ReferrerListener listener = AppState.listener;
        if (listener != null) {
            listener.onReferrer(referrer);
            // The listener is cleared after one call, so each assignment fires at most once.
            AppState.listener = null;
        }
    }

    /**
     * The instance is built when getInstance first touches this holder class, and class
     * initialization runs once, so only one instance is made.
     */
    private static class InstanceHolder {
        private static final InstallReferrerManager instance;

        static {
            instance = new InstallReferrerManager();
        }
    }
}
