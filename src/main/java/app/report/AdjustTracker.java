/*
 * Wraps the Adjust SDK for the app: init sets up the app state and analytics, starts Adjust with
 * an AttributionListener, then logs saved or current attribution, a timing event and SDK
 * parameters. The event methods look up an event key in the remote config map supplied through
 * setCustomParams and send the mapped value to Adjust as the event token. A key missing from that
 * map is only logged, and the call returns false. onPause and onResume pass lifecycle calls on to
 * Adjust. A listener set with setOnAttributionChangedListener is called by AttributionListener
 * after its own handling.
 */
package app.report;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import app.analytics.Analytics;
import app.tracking.AppState;
import app.tracking.PrefsUtil;

import strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustTracker {
    /**
     * Log tag used by every log call in this class.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Reads a stored string preference through the app context, giving an empty string when
     * nothing is stored.
     */
    public static String getStoredNetwork() {
        return PrefsUtil.getString(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getStoredTracker() {
        return PrefsUtil.getString(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    @SuppressWarnings("SameParameterValue")
    private static boolean trackEventInternal(String eventKey, String eventToken, double eventValue, String currencyCode, String orderId) {
        //新建Adjust的事件 然后统计
        AdjustEvent event = new AdjustEvent(eventToken);
        if (eventValue >= 0 && !TextUtils.isEmpty(currencyCode)) {
            event.setRevenue(eventValue, currencyCode);
        }
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
        // The detailed event log is written only in debug mode.
        if (PrefsUtil.isDebug(AppState.getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey + StringDecoder.decode(new byte[]{}, "") + eventToken + StringDecoder.decode(new byte[]{}, "") + eventValue + StringDecoder.decode(new byte[]{}, "") + currencyCode + StringDecoder.decode(new byte[]{}, "") + orderId);
        }
        return true;
    }

    /**
     * The remote config maps an event key to its Adjust token. The value is cast to String, so a
     * non-string value throws ClassCastException here. A key that is absent is logged at info
     * level and the method returns false.
     */
    public static boolean trackKeyEvent(String eventKey, double eventValue, String currencyCode, String orderId) {
        if (AppState.getRemoteConfig().containsKey(eventKey)) {
            return trackEventInternal(eventKey, (String) AppState.getRemoteConfig().get(eventKey), eventValue, currencyCode, orderId);
        }
        Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey);
        return false;
    }

    /**
     * Goes through trackRevenueKeyEvent with -1 and nulls, so no revenue and no order id are set.
     */
    public static boolean trackEvent(String key) {
        return trackRevenueKeyEvent(key, -1, null, null);
    }

    @SuppressWarnings("UnusedReturnValue")
    public static boolean trackKeyOnly(String key) {
        return trackKeyEvent(key, -1, null, null);
    }

    public static void init(Application app, String appKey) {
        // Taken before any setup and handed to AttributionListener, which uses it to measure the
        // time until the attribution callback.
        long afInitTime = System.currentTimeMillis();
        // Must run before the analytics setup and getStoredNetwork, which read the context from
        // AppState.
        AppState.setApplication(app);
        //初始化统计工具
        Analytics.initDefault(app);
        // A null appKey skips the Adjust configuration, but the attribution and parameter logging
        // below still runs. Those Adjust calls sit inside try blocks.
        if (appKey != null) {
            boolean isDebug = PrefsUtil.isDebug(app);
            // The environment string passed to AdjustConfig is chosen by the debug flag.
            String envMode = isDebug ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            AdjustConfig config = new AdjustConfig(app, appKey, envMode);
            if (isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            config.setOnAttributionChangedListener(new AttributionListener(afInitTime));
            Adjust.onCreate(config);
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        String netWork = getStoredNetwork();
        // A network stored by an earlier run is reported directly. Otherwise the code falls back
        // to Adjust's current attribution.
        if (!TextUtils.isEmpty(netWork)) {
            Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), netWork, true);
        } else {
            try {
                AdjustAttribution attr = Adjust.getAttribution();
                String attributionName = "";
                if (attr != null) {
                    attributionName = attr.network;
                }
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + attributionName);
                // The name is reported only when it is non-empty and, lowercased, differs from one
                // fixed value.
                if (!TextUtils.isEmpty(attributionName) && !TextUtils.equals(attributionName.toLowerCase(), StringDecoder.decode(new byte[]{}, ""))) {
                    Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), attributionName, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            AdjustAttribution attr = Adjust.getAttribution();
            // The stored time span defaults to 0 when absent, and then the detail event below is
            // skipped.
            long timeSpan = PrefsUtil.getLong(AppState.getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);
            if (null != attr) {
                // Sent only when the attribution has a network and a positive time span was stored
                // earlier.
                if (!TextUtils.isEmpty(attr.network) && timeSpan > 0) {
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

                    JSONObject event = new JSONObject();
                    PrefsUtil.putJsonLong(event, StringDecoder.decode(new byte[]{}, ""), timeSpan);
                    PrefsUtil.putJsonObject(event, StringDecoder.decode(new byte[]{}, ""), params);
                    Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), event, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two parameter maps are logged as separate events: init parameters first, then SDK
        // information.
        Map<String, Object> paramsMap = new AdjustInitParams();
        Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), paramsMap);
        //统计sdk的相关参数
        Map<String, Object> sdkMap = new SdkInfoMap();
        Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), sdkMap);
    }


    public static void setCustomParams(Map<String, String> customParams) {
        //设置自定义参数 或者 埋点事件
        if (null == customParams) {
            customParams = new HashMap<>();
        }
        AppState.setRemoteConfig(customParams);
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    //其他方式如果要注册属性监听
    static OnAttributionChangedListener onAttributionChangedListener = null;

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    public static boolean trackRevenueEvent(String eventKey, double eventValue, String currencyCode) {
        return trackKeyEvent(eventKey, eventValue, currencyCode, null);
    }

    /**
     * Same lookup as trackKeyEvent; a missing key is logged at debug level instead of info.
     */
    public static boolean trackRevenueKeyEvent(String eventKey, double eventValue, String currencyCode, String orderId) {
        if (AppState.getRemoteConfig().containsKey(eventKey)) {
            return trackEventInternal(eventKey, (String) AppState.getRemoteConfig().get(eventKey), eventValue, currencyCode, orderId);
        }
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey);
        return false;
    }

    /**
     * Same as trackRevenueEvent, except that a miss is logged through trackRevenueKeyEvent.
     */
    public static boolean trackRevenueEventNoId(String eventKey, double eventValue, String currencyCode) {
        return trackRevenueKeyEvent(eventKey, eventValue, currencyCode, null);
    }
}
