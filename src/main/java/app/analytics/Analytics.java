/*
 * Static facade that routes app events into one shared reporter. init(Application, uid) stores the
 * context and UID, starts session tracking and picks the reporter once: TrackerImpl when
 * isEnabled() is true, EventUploader otherwise. It then sends two startup map events and a
 * crash-reporter event. Each logging method wraps its data in a BaseEvent subclass, optionally
 * validates it through ConfigManager, and passes it through sendEventWithFlag into
 * tracker.enqueue; calls made before init are logged as errors and dropped, so init must run
 * first. Pause, resume, flush and foreground state are forwarded to the same reporter.
 */
package app.analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;
import app.util.AppUtils;
import app.report.AdjustTracker;
import app.session.SessionTracker;
import app.report.CrashReporter;
import app.config.ConfigManager;
import app.events.AdEvent;
import app.events.BaseEvent;
import app.events.CheckedEvent;
import app.events.EffectiveEvent;
import app.events.InviteEvent;
import app.events.MapEvent;
import app.events.NormalEvent;
import app.events.PairEvent;
import app.events.StatusEvent;
import app.events.UserEvent;

public class Analytics {

    /**
     * Shared reporter, set once in init and null until then; every send path checks it and returns
     * early while it is null.
     */
    static LifecycleReporter tracker;
    static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * 记录普通事件（JSON 字符串格式）
     */
    public static void logNormalForJson(String eventName, String jsonData) {
        // The string is parsed in logNormalJsonString with flag false; a string that fails to
        // parse is only printed as a stack trace and nothing is sent.
        logNormalJsonString(eventName, jsonData, false);
    }

    /**
     * 空实现
     */
    public static void init() {

    }

    /**
     * 设置调试开关
     */
    public static void setDebug(boolean debugMode) {
        // Only stores the value on DebugFlags; it does not affect which reporter init chooses.
        DebugFlags.enabledFlag = debugMode;
    }

    /**
     * 空实现
     */
    public static void setTestMode(boolean testMode) {
    }

    /**
     * 记录广告事件（仅必填参数）
     *
     * @param platform      投放平台
     * @param source        广告源
     * @param currency      货币类型
     * @param adUnitId      广告位ID
     * @param adFormat      广告格式
     * @param revenuePrice  收益金额
     */
    public static void logAdSimple(String platform, String source, String currency, String adUnitId,
                                   String adFormat, float revenuePrice) {
        // The float revenue widens to double, so 0.1f arrives as 0.10000000149011612 rather than
        // 0.1; the four optional fields go through as null.
        logAd(platform, source, currency, adUnitId, adFormat, revenuePrice, null, null, null, null);
    }

    /**
     * 记录广告事件（仅必填参数，double 收益）
     */
    public static void logAdBasic(String platform, String source, String currency, String adUnitId,
                                  String adFormat, double revenuePrice) {
        // Same as logAdSimple but takes a double, so no float widening happens.
        logAd(platform, source, currency, adUnitId, adFormat, revenuePrice, null, null, null, null);
    }

    /**
     * 初始化（需要 Application），当前 UID 为空时使用默认值
     *
     * @param application 应用实例
     */
    public static void initDefault(Application application) {
        // An already stored UID wins; only a null or empty one is replaced by the default before
        // init runs.
        String existingUid = ReportConstants.getCurrentUid();
        String uid = TextUtils.isEmpty(existingUid) ? StringDecoder.decode(new byte[]{}, "") : existingUid;
        init(application, uid);
    }

    /**
     * 记录用户事件（带标志）
     */
    public static void logUserEventWithFlag(String event, int value, boolean flag) {
        // Before init there is no reporter, so the call is logged as an error and the event is
        // lost.
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);

        // A null or empty event is dropped after the verbose log, so neither the reporter nor
        // AdjustTracker receives it.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        String eventName = StringDecoder.decode(new byte[]{}, "");
        // The flag is passed unchanged to tracker.enqueue; what it means is decided by the
        // reporter.
        sendEventWithFlag(eventName, new UserEvent(event, value), flag);

        // Every accepted user event is also forwarded to AdjustTracker, whereas logUserStatusFull
        // forwards only names with a matching suffix.
        trackEvent(event);
    }

    /**
     * 是否使用 TrackerImpl 上报
     */
    public static boolean isEnabled() {
        // init reads this once to choose the reporter, so a later UID change does not switch
        // implementations.
        return ReportConstants.isDefaultUid();
    }

    /**
     * 获取用户 UID
     */
    public static String getUid() {
        // Delegates to UserIdentity, which reads the value from preferences.
        return UserIdentity.getUid();
    }


    /**
     * 记录携带参数的用户事件
     *
     * @param eventName 事件名称
     * @param params    事件参数 Map
     */
    public static void logWithParams(String eventName, Map<String, Object> params) {
        // Goes through logEventMap, which turns on ConfigManager rule checking, so params rejected
        // by checkParams are not sent.
        logEventMap(eventName, params, false);
    }

    /**
     * 初始化 SDK（需要传入 Application 和 UID）
     *
     * @param application 应用实例
     * @param uid         用户 UID
     */
    public static void init(Application application, String uid) {
        // Runs on every call, even repeated ones, so the context is always refreshed.
        AppContextHolder.init(application);
        // The block runs only while no reporter exists; once one is created, later calls with
        // another uid neither store it nor create a second reporter.
        if (tracker == null) {
            ReportConstants.setCurrentUid(uid);

            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            // Records the init time in milliseconds under a preference key.
            AppUtils.putLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                    System.currentTimeMillis());
            // Session tracking failures are swallowed so that reporter creation still proceeds.
            try {
                (new SessionTracker()).initialize(application, new AnalyticsReporter());
            } catch (Exception e) {
            }

            // Must follow setCurrentUid because isEnabled reads the UID just stored. If
            // construction throws, tracker stays null, later logs are dropped, and the next init
            // call tries the whole block again.
            try {
                if (isEnabled()) {
                    tracker = new TrackerImpl();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
                } else {
                    tracker = new EventUploader();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
                }
            } catch (Exception e) {
            }

            try {
                // First startup event: EventParams is sent as the map with flag false and no rule
                // check.
                EventParams p = new EventParams();
                logEventChecked(StringDecoder.decode(new byte[]{}, ""), p, false, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Second startup event, with no params, flag true and no rule check.
            logEventChecked(StringDecoder.decode(new byte[]{}, ""), null, true, false);

            try {
                // Reported after reporter setup; failures are only printed.
                CrashReporter.onEvent(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录普通事件（object 值）
     */
    public static void logNormalObject(String eventName, JSONObject jsonData) {
        // Sends with flag false.
        logNormal(eventName, jsonData, false);
    }

    /**
     * 记录用户状态（带标志）
     */
    public static void logUserStatusFull(String event, String status, boolean flag) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);

        if (TextUtils.isEmpty(event)) {
            return;
        }
        String eventName = StringDecoder.decode(new byte[]{}, "");
        // The status string may be null; only the event name is checked.
        StatusEvent statusEvent = new StatusEvent(event, status);
        sendEventWithFlag(eventName, statusEvent, flag);

        // Only statuses whose name ends with the configured suffix also reach AdjustTracker; all
        // accepted ones reach the reporter.
        if (event.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(event);
        }
    }

    /**
     * 记录广告事件
     *
     * @param platform           投放平台
     * @param source             广告源
     * @param currency           货币类型
     * @param adUnitId           广告位ID
     * @param adFormat           广告格式
     * @param revenuePrice       收益金额
     * @param mediationAppId     聚合平台应用ID
     * @param assetAggregatorId  变现归集ID
     * @param ecpm               广告层级价格
     * @param channelId          订阅渠道ID
     */
    public static void logAd(String platform, String source, String currency, String adUnitId,
                             String adFormat, double revenuePrice, String mediationAppId,
                             String assetAggregatorId, String ecpm, String channelId) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + platform
                + StringDecoder.decode(new byte[]{}, "") + source
                + StringDecoder.decode(new byte[]{}, "") + adFormat
                + StringDecoder.decode(new byte[]{}, "") + revenuePrice);
        // buildAdPayload enqueues its own normal event through logNormalObject before the AdEvent
        // below, so one ad call produces two events; a payload failure does not stop the AdEvent.
        buildAdPayload(source, adFormat, revenuePrice, mediationAppId, assetAggregatorId, ecpm,
                channelId, null, null);
        // sendEvent always uses flag true for ad events.
        sendEvent(StringDecoder.decode(new byte[]{}, ""), new AdEvent(platform, source, currency, adUnitId, adFormat, revenuePrice, mediationAppId, assetAggregatorId, ecpm, channelId));
    }

    /**
     * 记录广告事件（附带两个额外字段）
     */
    public static void logAdExtended(String platform, String source, String currency, String adUnitId,
                                     String adFormat, double revenuePrice, String mediationAppId,
                                     String assetAggregatorId, String ecpm, String channelId,
                                     String extraInfo, String extraData) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + platform
                + StringDecoder.decode(new byte[]{}, "") + source
                + StringDecoder.decode(new byte[]{}, "") + adFormat
                + StringDecoder.decode(new byte[]{}, "") + revenuePrice
                + StringDecoder.decode(new byte[]{}, "") + mediationAppId
                + StringDecoder.decode(new byte[]{}, "") + extraInfo);
        // extraInfo and extraData fill the last two payload slots, which logAd leaves null.
        buildAdPayload(source, adFormat, revenuePrice, mediationAppId, assetAggregatorId, ecpm,
                channelId, extraInfo, extraData);
        sendEvent(StringDecoder.decode(new byte[]{}, ""), new AdEvent(platform, source, currency, adUnitId, adFormat, revenuePrice, mediationAppId, assetAggregatorId, ecpm, channelId, extraInfo, extraData));
    }

    /**
     * 记录有效用户事件
     */
    public static void logEffective() {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        EffectiveEvent effectiveEvent = new EffectiveEvent();
        // Always sent with flag true.
        sendEventWithFlag(StringDecoder.decode(new byte[]{}, ""), effectiveEvent, true);
    }

    /**
     * 记录普通事件（带标志）
     */
    public static void logNormal(String eventName, JSONObject jsonData, boolean flag) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        String event = StringDecoder.decode(new byte[]{}, "");
        // Unlike the user and status methods, no empty-name check is made here; eventName and
        // jsonData are wrapped as given.
        sendEventWithFlag(event, new NormalEvent(eventName, jsonData), flag);
    }

    /**
     * 记录普通事件（String 值）
     */
    public static void logNormal(String eventName, String jsonData) {
        // The string is not parsed here; it goes through logNormalChecked, which applies
        // ConfigManager rules first.
        logNormalChecked(eventName, jsonData, false);
    }

    /**
     * 发送事件（带标志）
     *
     * @param eventName 事件名
     * @param event     事件对象
     * @param flag      标志
     */
    private static void sendEventWithFlag(String eventName, BaseEvent event, boolean flag) {
        // Last gate for every send, so sendEvent and any other direct caller also drop events
        // before init.
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        tracker.enqueue(eventName, event, flag);
    }

    public static void setForeground(boolean enabled) {
        // Logged before the null check so the request is visible even before init.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + enabled);
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        tracker.setEnabled(enabled);
    }

    /**
     * 记录 Map 参数事件
     */
    public static void logEventMap(String eventName, Map<String, Object> params, boolean flag) {
        // Rule checking is always on for this path.
        logEventChecked(eventName, params, flag, true);
    }

    /**
     * 通知上报器进入暂停状态
     */
    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Forwards to the reporter; whether anything is flushed or paused depends on its
        // implementation.
        tracker.onPause();
    }

    /**
     * 获取设备 ID
     */
    public static String getDeviceId() {
        // Returns an empty string when no device ID has been stored.
        return AppUtils.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * 通知上报器刷新，未初始化时忽略
     */
    public static void flush() {
        // Unlike the other methods, a missing reporter is ignored silently.
        if (tracker == null) {
            return;
        }
        tracker.flush();
    }

    /**
     * 保存字符串配置
     */
    public static void savePreference(String value) {
        // Writes the value under a fixed preference key, overwriting any earlier value.
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
    }

    /**
     * Wraps the event name and optional data in an envelope object; when jsonData is null the data
     * key is left out instead of being set to null.
     */
    public static void logEventWithJson(String event, JSONObject jsonData) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, ""), event);
            if (jsonData != null) {
                payload.put(StringDecoder.decode(new byte[]{}, ""), jsonData);
            }
            logNormalObject(StringDecoder.decode(new byte[]{}, ""), payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 通知上报器恢复
     */
    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Missing reporter is ignored without the error log that onPause writes.
        if (tracker != null) {
            tracker.onResume();
        }
    }

    /**
     * 记录用户邀请
     */
    public static void logUserInvite(String talkType, String code) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + talkType);

        // An empty talkType drops the invite; code may be null and is passed on as is.
        if (TextUtils.isEmpty(talkType)) {
            return;
        }
        String eventName = StringDecoder.decode(new byte[]{}, "");
        InviteEvent inviteEvent = new InviteEvent(talkType, code);
        sendEventWithFlag(eventName, inviteEvent, true);
    }

    /**
     * 记录用户状态
     */
    public static void logUserStatus(String platform, String time) {
        // platform becomes the status event name and time its status value, sent with flag false.
        logUserStatusFull(platform, time, false);
    }

    /**
     * 发送事件（默认标志为 true）
     *
     * @param eventName 事件名
     * @param event     事件对象
     */
    private static void sendEvent(String eventName, BaseEvent event) {
        sendEventWithFlag(eventName, event, true);
    }

    /**
     * 上报事件（带规则校验）
     */
    public static void logNormalChecked(String eventName, String jsonData, boolean flag) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // ConfigManager decides whether the name and raw string pass the configured rules;
        // rejected events are logged verbosely and dropped.
        ConfigManager template = ConfigManager.getInstance();
        if (!template.checkNormal(eventName, jsonData)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
            return;
        }
        String event = StringDecoder.decode(new byte[]{}, "");
        sendEventWithFlag(event, new CheckedEvent(eventName, jsonData), flag);
    }

    /**
     * 上报 Map 参数事件（带标志和可选的规则校验）
     */
    public static void logEventChecked(String eventName, Map<String, Object> params, boolean flag, boolean ruleCheck) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // checkParams is consulted only when ruleCheck is true, so the startup events in init,
        // which pass false, bypass the rules.
        if (ruleCheck && !ConfigManager.getInstance().checkParams(eventName, params)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
            return;
        }
        sendEventWithFlag(StringDecoder.decode(new byte[]{}, ""), new MapEvent(eventName, params), flag);
    }

    /**
     * 记录 JSON 字符串普通事件（带标志）
     */
    public static void logNormalJsonString(String eventName, String jsonString, boolean flag) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        try {
            // Parsing happens after the null-tracker check; a parse failure is caught by the broad
            // catch, so nothing is sent.
            logNormal(eventName, new JSONObject(jsonString), flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录用户事件
     */
    public static void logUserEvent(String category, int pos) {
        // Sends with flag false.
        logUserEventWithFlag(category, pos, false);
    }

    /**
     * 记录用户事件字符串事件
     */
    public static void logUserEventPair(String event, String category) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);

        if (TextUtils.isEmpty(event)) {
            return;
        }
        String eventName = StringDecoder.decode(new byte[]{}, "");
        PairEvent pairEvent = new PairEvent(event, category);
        // Pair events always use flag true.
        sendEventWithFlag(eventName, pairEvent, true);
    }

    /**
     * 用户登录成功回调
     */
    public static void onLoginSuccess(String uid, String token) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Both values must be non-empty; either one missing rejects the login with an error log.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // The update is posted to the shared handler, so it runs later on that handler's thread
        // rather than on the caller's.
        AppContextHolder.getHandler().post(new PathResetTask(uid, token));
    }

    /**
     * 用户登录成功回调（重载版本）
     */
    public static void onLoginSuccess(long sessionId, String signature, String token) {
        if (tracker == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // sessionId must be positive: 0 or a negative value is rejected along with empty strings.
        if (sessionId <= 0 || TextUtils.isEmpty(signature) || TextUtils.isEmpty(token)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        AppContextHolder.getHandler().post(new SessionUpdateTask(sessionId, signature, token));
    }

    /**
     * 通知事件跟踪器
     */
    private static void trackEvent(String event) {
        try {
            // Failures in AdjustTracker are printed so they cannot interrupt the main event that
            // was already enqueued.
            AdjustTracker.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建广告数据并发送
     */
    private static void buildAdPayload(String platform, String adUnitId, double revenuePrice, String currency,
                                       String mediationAppId, String assetAggregatorId, String channelId,
                                       String adFormat, String payload) {
        // org.json omits keys whose value is null, so optional ad fields that are null do not
        // appear in the data object. put with a NaN or infinite revenue throws and is caught here,
        // so that payload is skipped.
        try {
            JSONObject root = new JSONObject();
            JSONObject dataObj = new JSONObject();
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), adUnitId);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), platform);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), currency);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), mediationAppId);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), assetAggregatorId);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), channelId);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), revenuePrice);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), adFormat);
            dataObj.put(StringDecoder.decode(new byte[]{}, ""), payload);
            root.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            root.put(StringDecoder.decode(new byte[]{}, ""), dataObj);
            // The root object is sent as a normal event with flag false, separate from the
            // AdEvent.
            logNormalObject(StringDecoder.decode(new byte[]{}, ""), root);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
