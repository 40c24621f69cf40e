/*
 * Reads the Play install referrer through InstallReferrerClient and passes it on in several ways.
 * An event with selected referrer parameters goes to EventTracker, the raw string is logged to
 * Analytics and saved with AppUtils, and it is handed to an optional ReferrerListener. init opens
 * a connection whose ReferrerStateListener calls handleReferrer on success and drives reconnects
 * through the static handler, retryCount and referrerHandled. getInstance creates a single
 * instance lazily, so these static fields and the instance fields act as one shared state.
 */
package app.installreferrer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.independent.AppStateHolder;

import app.analytics.Analytics;

import app.common.EventTracker;

import strings.StringDecoder;

import app.util.AppUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Install Referrer Manager.
 */
public class InstallReferrerManager {

    public static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private      ReferrerListener      listener;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first initializes
     * this class, so retries posted through it run on that thread.
     */
    static final Handler               handler;
    static       boolean               referrerHandled;
    static       int                   retryCount;
    Runnable                           runnable;
    InstallReferrerClient referrerClient;

    /**
     * Joins a decoded prefix, the package name, a decoded separator and the referrer into one Uri
     * so the referrer's parameters can be read with getQueryParameter. Of the five keys, only
     * those with non-empty values reach the event, kept in key order by the LinkedHashMap.
     */
    private void sendEvent(Context context, String str) {
        String strEncoded = StringDecoder.decode(new byte[]{}, "");
        StringBuilder sb2 = new StringBuilder();
        Uri uri = Uri.parse(sb2.append(strEncoded).append(context.getPackageName()).append(StringDecoder.decode(new byte[]{}, "")).append(str).toString());

        List<String> paramKeys = Arrays.asList(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> paramMap = new LinkedHashMap<>();
        for (String  paramKey : paramKeys) {
            addQueryParam(uri, paramKey, paramMap);
        }

        for (Map.Entry<String,String> entry : paramMap.entrySet()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }

        EventTracker.onEvent(context, StringDecoder.decode(new byte[]{}, ""), paramMap);
    }

    private void addQueryParam(Uri uri, String param, Map<String, String> paramsMap) {
        String value = uri.getQueryParameter(param);
        if (!TextUtils.isEmpty(value)) {
            paramsMap.put(param, value);
        }
    }

    /**
     * Get Install Referrer Manager instance
     * @return instance
     */
    public static InstallReferrerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sending the event is wrapped so that a malformed referrer or a tracker failure still lets
     * the referrer be logged, saved and delivered to the listener.
     */
    final void handleReferrer(Context context, String referrer) {
        try {
            sendEvent(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        storeReferrer(referrer);
        AppUtils.putString(context, StringDecoder.decode(new byte[]{}, ""), referrer);
        if (listener != null) {
            listener.onReferrer(referrer);
        }
    }

    public void init(Context context) {
        // A restricted context skips the connection entirely, so no callback, retry or referrer
        // handling follows. Each call builds a new client and replaces referrerClient, which the
        // state listener ends after its callback.
        if (context.isRestricted()) {
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new ReferrerStateListener(this, context));
    }

    /**
     * Get install referrer
     * @return install referrer
     */
    public String getInstallReferrer() {
        return AppUtils.getString(AppStateHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Set referrer listener
     * @param listener referrer listener
     */
    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    /**
     * Resend the stored install referrer to analytics
     */
    public void resendStoredReferrer() {
        // Repeats only the Analytics pair; it sends no event and does not call the listener. When
        // nothing was saved, getInstallReferrer yields its empty default, which is skipped here.
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            storeReferrer(referrer);
        }
    }

    private void storeReferrer(String referrer) {
        try {
            Analytics.logUserEventPair(StringDecoder.decode(new byte[]{}, ""), referrer);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    static {
        referrerHandled = false;
        retryCount = 0;
        handler = new Handler();
    }

    private InstallReferrerManager() {
        super();
        this.runnable = null;
    }

    private static class InstanceHolder {
        private static final InstallReferrerManager INSTANCE;

        static {
            INSTANCE = new InstallReferrerManager();
        }
    }

}
