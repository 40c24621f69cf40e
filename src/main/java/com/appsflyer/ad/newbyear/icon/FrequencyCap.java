/*
 * Decides whether an ad may be shown, using a show count persisted per ad id through AppUtils and
 * an in-memory time of the last show. AdManager sets both limits after construction, AdIcon calls
 * recordImpression on each new show, and canShow returns false once either limit is hit.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

import app.util.AppUtils;
import strings.StringDecoder;

public class FrequencyCap {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * A value of zero or less disables that limit, which is the default for both.
     */
    private int maxCount = -1;
    private long windowSeconds = -1;
    private int count = 0;
    /**
     * Kept only in memory, so after a restart the time window does not apply until the next show.
     */
    private long lastShownTime = 0;
    private String adId = "";
    private Context context;

    private static String keyPrefix = "";

    static {
        keyPrefix = StringDecoder.decode(new byte[]{}, "");
    }

    public FrequencyCap(Context context, String adId) {
        this.context = context;
        this.adId = adId;
        // Restores the count saved under keyPrefix plus adId, so the count cap survives restarts.
        this.count = AppUtils.getInt(context, storageKey(), 0);
    }

    private String storageKey() {
        return keyPrefix + adId;
    }

    private boolean isLimited() {
        long now = System.currentTimeMillis();
        boolean timeLimited = false;

        if (windowSeconds > 0) {
            // The window is inclusive. With 60 seconds, a check exactly 60000 ms after the last
            // show is still blocked.
            if (now - lastShownTime <= windowSeconds * 1000) {
                timeLimited = true;
            }
        }

        boolean countLimited = false;
        if (maxCount > 0) {
            if (count >= maxCount) {
                countLimited = true;
            }
        }

        boolean limited = timeLimited || countLimited;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + this.adId + StringDecoder.decode(new byte[]{}, "") + limited + StringDecoder.decode(new byte[]{}, "")
            + (now - lastShownTime) + StringDecoder.decode(new byte[]{}, "") + windowSeconds + StringDecoder.decode(new byte[]{}, "") + count + StringDecoder.decode(new byte[]{}, "") + this.maxCount);
        return limited;
    }

    private void persist() {
        AppUtils.putInt(context, storageKey(), count);
    }

    /**
     * Raises the count, stamps the time and saves the count at once, so the next canShow sees both
     * limits updated.
     */
    public void recordImpression() {
        count++;
        lastShownTime = System.currentTimeMillis();
        persist();
    }

    public void reset() {
        count = 0;
        persist();
    }

    public boolean canShow() {
        boolean result = !isLimited();
        return result;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setWindowSeconds(int secs) {
        this.windowSeconds = secs;
    }
}
