/*
 * Handles Adjust attribution callbacks. The listener saves the network name, and it reports that
 * name once, guarded by a second preference that acts as a write-once flag. It then forwards the
 * attribution to any listener registered on AdjustTracker. A second try block always logs a detail
 * event with the milliseconds since init, so a failure in the first block does not stop that
 * report.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import app.analytics.Analytics;
import app.tracking.AppState;
import app.tracking.PrefsUtil;

import strings.StringDecoder;

import org.json.JSONObject;

final class AttributionListener implements OnAttributionChangedListener {

    /**
     * Start time from AdjustTracker.init, in milliseconds.
     */
    final long initTime;

    AttributionListener(long time) {
        this.initTime = time;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attr) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attr.network);
        try {
            if (!TextUtils.isEmpty(attr.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + attr.network);
                PrefsUtil.putString(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), attr.network);
                String networkName = attr.network.toLowerCase();
                if (!TextUtils.isEmpty(networkName) && !TextUtils.equals(networkName, StringDecoder.decode(new byte[]{}, ""))) {
                    // Only while this preference is empty is the network written to it and
                    // reported, so only the first qualifying callback is reported.
                    if (TextUtils.isEmpty(PrefsUtil.getString(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), ""))) {
                        PrefsUtil.putString(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), attr.network);
                        Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), attr.network, true);
                    }
                }
            }
            // Forwarding happens even when the network is empty.
            if (AdjustTracker.onAttributionChangedListener != null) {
                AdjustTracker.onAttributionChangedListener.onAttributionChanged(attr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //上报归因信息 这里是通过监听回调参数来获取
            JSONObject params = new JSONObject();
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.trackerToken);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.trackerName);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.network);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.campaign);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.adgroup);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.creative);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.clickLabel);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.adid);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.costType);
            PrefsUtil.putJsonObject(params, StringDecoder.decode(new byte[]{}, ""), attr.costAmount);
            PrefsUtil.putJsonString(params, StringDecoder.decode(new byte[]{}, ""), attr.costCurrency);
            // For example, init at 1000 ms and a callback at 4500 ms give 3500, which is stored
            // and reported. A value of zero or less is not stored but is still reported.
            long costTime = System.currentTimeMillis() - initTime;
            if (costTime > 0) {
                PrefsUtil.putLong(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), costTime);
            }

            JSONObject event = new JSONObject();
            PrefsUtil.putJsonLong(event, StringDecoder.decode(new byte[]{}, ""), costTime);
            PrefsUtil.putJsonObject(event, StringDecoder.decode(new byte[]{}, ""), params);
            Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), event, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
