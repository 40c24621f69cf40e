/*
 * Queues analytics events and sends them in JSON batches to a configured server, putting failed or
 * server-rejected events back in the queue. Callers add events with enqueue, and lifecycle
 * callbacks call requestFlush, which posts a collapsible message to a SchedulerHandler on
 * uploadThread. A task re-posted every 60 seconds on the app handler adds a timer. flushPending
 * does the upload work: it registers first with a GET that returns the server's last message id,
 * then drains pendingEvents into uploadBatch. uploadBatch assigns ids above lastId, POSTs the
 * batch, and lets handleUploadResponse requeue events the server asks to retry. lastId only grows,
 * and each batch's uploadId is higher than the last, so message and upload ids keep increasing
 * across batches.
 */
package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;
import app.util.AppUtils;
import app.events.BaseEvent;
import app.report.CrashReporter;
import net.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.report.DebugLog;

public class EventUploader implements LifecycleReporter {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Events awaiting upload, in send order. Every add and drain locks this list, and retried or
     * failed events are reinserted at its front.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<>();
    /**
     * Looper thread that receives flush messages; startUploadThread starts it and creates
     * uploadHandler on its looper.
     */
    private HandlerThread uploadThread;

    private Handler uploadHandler;

    /**
     * When false, flushPending returns before draining, so events keep accumulating in
     * pendingEvents.
     */
    private boolean enabled = true;

    private final Map<String, List<ReportEvent>> eventsByKey = new HashMap<>();
    private int eventCount = 0;
    /**
     * Held for the whole drain, upload and requeue sequence, so two flushes never send overlapping
     * batches or interleave their requeues.
     */
    private final Object queueLock = new Object();
    /** 是否已执行过 register */
    private boolean registered = false;
    /**
     * Timer task that scheduleFlushTimer posts on the app-wide handler.
     */
    private final Runnable flushRunnable = new SchedulerTask(this);

    private boolean mIsDebug = false;
    private final Context mContext;

    long flushCount = 0;

    int clearCount = 0;

    /**
     * Seeded with the wall clock; uploadBatch raises it on every batch.
     */
    private long uploadId = System.currentTimeMillis();

    /**
     * 最大的消息id.
     */
    private long lastId = 0;

    /**
     * Registration is attempted here only when a last-seen time of 0 or more and a session id both
     * exist. In that case its network call runs on the constructing thread, not on uploadThread.
     */
    EventUploader() {
        mContext = AppContextHolder.getContext();
        mIsDebug = DeviceInfo.isDebug(mContext);
        startUploadThread();
        scheduleFlushTimer();
        long lastResumeTime = UserIdentity.getLastSeenTime();
        String sessionId = UserIdentity.getSessionId();
        if(lastResumeTime >= 0 && !TextUtils.isEmpty(sessionId)){
            register();
        }
    }

    /** 由配置的基础地址、路径后缀和附加查询参数拼出请求地址。 */
    private String buildUrl(String suffix, String uid) {
        // Stays "" if parsing or joining throws, since every exception below is swallowed.
        String url = "";
        try {
            String urlFormat = AppUtils.getString(AppContextHolder.getContext(),StringDecoder.decode(new byte[]{}, ""), "");
            if(DebugLog.getDebug()){
                Log.v(TAG,StringDecoder.decode(new byte[]{}, "")+urlFormat);
            }

            Uri original = Uri.parse(urlFormat);
            String scheme = original.getScheme();
            // getHost, not getAuthority, is used, so any port or user info in the configured
            // address is not carried into the result.
            String authority = original.getHost();
            String path = original.getPath();
            String query = original.getQuery();

            if (!TextUtils.isEmpty(uid)) {
                // uid replaces a query that is empty or equal to the decoded placeholder;
                // otherwise it is appended after a decoded separator.
                if (TextUtils.isEmpty(query) || TextUtils.equals(query, StringDecoder.decode(new byte[]{}, ""))) {
                    query = uid;
                } else {
                    query = query + StringDecoder.decode(new byte[]{}, "") + uid;
                }
            }

            if(DebugLog.getDebug()){
                Log.v(TAG,StringDecoder.decode(new byte[]{}, "")+scheme
                        +StringDecoder.decode(new byte[]{}, "") + authority
                        +StringDecoder.decode(new byte[]{}, "") + path
                        +StringDecoder.decode(new byte[]{}, "") + query);
            }
            // Drops one trailing slash, so a configured path "/v1/" becomes "/v1" before the
            // suffix is appended.
            if (!TextUtils.isEmpty(path) && path.length() > 0 && path.charAt(path.length() - 1) == '/') {
                path = path.substring(0, path.length() - 1);
            }
            // The query part and its decoded prefix are added only when the query is non-empty.
            String finalQuery = TextUtils.isEmpty(query) ? "" : StringDecoder.decode(new byte[]{}, "") + query;
            url = scheme + StringDecoder.decode(new byte[]{}, "") + authority + path + suffix + finalQuery;
            if(DebugLog.getDebug()){
                Log.v(TAG,StringDecoder.decode(new byte[]{}, "")+suffix+StringDecoder.decode(new byte[]{}, "") + url);
            }
        } catch (Exception e) {
            // ignore
        }
        return url;
    }

    /**
     * Address used by register; it differs from buildUploadUrl only in its decoded suffix.
     */
    private String buildQueryUrl(String uid) {
        String suffix = StringDecoder.decode(new byte[]{}, "");
        return buildUrl(suffix, uid);
    }

    /**
     * 组装上报需要的字段,同步调用.
     *
     */
    private boolean uploadBatch(List<ReportEvent> events) {
        // Turns true only when the server answers with status 0. A null response, another status,
        // or a JSON error returns false, and flushPending then requeues the whole batch.
        boolean success = false;
        long l = UserIdentity.getLastSeenTime();
        String versionName = DeviceInfo.getVersionName(AppContextHolder.getContext());
        int versionCode = DeviceInfo.getVersionCode(AppContextHolder.getContext());
        int time = AppUtils.currentTimeSeconds();
        JSONArray eventArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            Iterator<ReportEvent> iterator = events.iterator();
            long nextMsgId = getLastId();
            long maxMsgId = nextMsgId;
            while (iterator.hasNext()) {
                ReportEvent event = iterator.next();
                // 记录重试次数
                event.setRetryCount(event.getRetryCount() + 1);
                // 没有序号的分配新ID
                if (event.getMsgId() == 0) {
                    // Example: with lastId 5 and two new events, they get ids 6 and 7 and lastId
                    // becomes 7. Events that already carry an id keep it.
                    nextMsgId += 1;
                    updateLastId(nextMsgId);
                    event.setMsgId(nextMsgId);
                }
                // Ends as the id of the last event in the list, which is sent as the batch's top
                // id.
                maxMsgId = event.getMsgId();
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getMsgId());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getVersion());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getEventName());
                item.put(StringDecoder.decode(new byte[]{}, ""), event.getPayload().toJSONObject());
                eventArray.put(item);
            }
            json.put(StringDecoder.decode(new byte[]{}, ""), l);
            json.put(StringDecoder.decode(new byte[]{}, ""), UserIdentity.getSessionId());
            json.put(StringDecoder.decode(new byte[]{}, ""), maxMsgId);
            json.put(StringDecoder.decode(new byte[]{}, ""), time);
            json.put(StringDecoder.decode(new byte[]{}, ""), versionName);
            json.put(StringDecoder.decode(new byte[]{}, ""), versionCode);
            json.put(StringDecoder.decode(new byte[]{}, ""), eventArray.toString());
            // Keeps the upload id strictly increasing and never behind the clock. Example: a value
            // of 1000 with now at 5000 becomes 5000; a second batch in the same millisecond gets
            // 5001.
            uploadId += 1;
            long now = System.currentTimeMillis();
            if(uploadId < now){
                uploadId = now;
            }
            json.put(StringDecoder.decode(new byte[]{}, ""), uploadId);
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "")+maxMsgId+StringDecoder.decode(new byte[]{}, "")+uploadId);
            String entity = json.toString();
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + entity);
            }
            // An empty uid means no query parameter is appended for uploads.
            String uri= buildUploadUrl("");
            String response = HttpClient.post(uri, entity);
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "")+response);
            }

            // A null response means the request failed; it is reported through CrashReporter and
            // success stays false.
            if(response == null){
                // 上网失败，退出后等待循环处理
                try {
                    CrashReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    JSONObject mainResponse = new JSONObject(response);
                    long status = mainResponse.getLong(StringDecoder.decode(new byte[]{}, ""));
                    // Any non-zero status falls through with success still false.
                    if(status == 0){
                        // 上报成功
                        JSONObject dataResponse = mainResponse.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                        // handleUploadResponse catches its own exceptions, so a malformed data
                        // object still leaves success true.
                        handleUploadResponse(dataResponse,events);
                        success = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    success = false;
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    private String buildUploadUrl(String uid) {
        String suffix = StringDecoder.decode(new byte[]{}, "");
        return buildUrl(suffix, uid);
    }
    /**
     * 解析上报结果
     */
    private void handleUploadResponse(JSONObject dataResponse,List<ReportEvent> requestList) {
        // Requeues an event the server marks with code -1 only on its first attempt, when its
        // retry count is 1. Later failures of that event are dropped. The requeued event's id is
        // reset to 0 so the next batch assigns a fresh one. Example: events 6 and 7 sent once,
        // with 7 listed at -1, sends 7 back to the front of pendingEvents with id 0.
        try {
            // Server's highest accepted id; updateLastId applies it after the scan, so it can only
            // raise the local value.
            long lastId = dataResponse.getLong(StringDecoder.decode(new byte[]{}, ""));
            dataResponse.getString(StringDecoder.decode(new byte[]{}, ""));
            JSONArray errorIds = dataResponse.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
            List<ReportEvent> removeList = new LinkedList<>();
            // The retry scan is skipped when either the error list or the request list is empty.
            if(errorIds != null && errorIds.length() > 0  && requestList != null && requestList.size() > 0){
                for(int i = 0; i < errorIds.length(); i++) {
                    JSONObject errorInfo = errorIds.getJSONObject(i);
                    long id = errorInfo.getLong(StringDecoder.decode(new byte[]{}, ""));
                    int code = errorInfo.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if(code == -1){
                        // 需要重试
                        Log.d(TAG,StringDecoder.decode(new byte[]{}, "")+id);
                        for(ReportEvent event:requestList){
                            if(event.getMsgId() == id){
                                // 需要重试的消息
                                Log.d(TAG,StringDecoder.decode(new byte[]{}, "")+id+StringDecoder.decode(new byte[]{}, "")+event.getRetryCount());
                                if(event.getRetryCount() == 1){
                                    // 序号需要刷新
                                    event.setMsgId(0);
                                    removeList.add(event);
                                }
                            }
                        }
                    }
                }
            }
            // 允许重试一次;
            // 更新lastId，将需要重试的消息放回到队列
            updateLastId(lastId);
            if(!removeList.isEmpty()){
                // 需要重试的消息
                synchronized (pendingEvents){
                    // Index 0 makes retried events go out before events queued later.
                    pendingEvents.addAll(0,removeList);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Removes each event that already has a non-zero id at or below lastId; events with id 0 are
     * kept. Example: lastId 7 removes ids 3 and 7 and keeps ids 0 and 8.
     */
    private void removeExpired(List<ReportEvent> events,int lastId){
        Iterator<ReportEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            ReportEvent event = iterator.next();
            if(event.getMsgId() != 0 &&  lastId >= event.getMsgId()){
                Log.d(TAG,StringDecoder.decode(new byte[]{}, "")+event.getMsgId());
                iterator.remove();
            }
        }
    }

    /**
     * Cancels a pending timer run; a failure to get or use the app handler is ignored.
     */
    private void cancelFlush() {
        try {
            Handler handler = AppContextHolder.getHandler();
            handler.removeCallbacks(flushRunnable);
        } catch (Exception e) {
            //ignore
        }
    }


    /**
     * Keeps lastId monotonic: an equal or smaller id is only logged.
     */
    private void updateLastId(long id){
        if(lastId < id){
            lastId = id;
        }else{
            Log.d(TAG,StringDecoder.decode(new byte[]{}, ""));
        }
    }
    /**
     * Sends a GET to the query URL carrying the last-seen time, session id and current millis. On
     * status 0 it adopts the server's lastId, sets registered and requests a flush. Any other
     * outcome is reported through CrashReporter and leaves registered false, so the next flush
     * tries again.
     */
    private void register() {
        if (registered) {
            return;
        }
        try {
            String uid = StringDecoder.decode(new byte[]{}, "")+UserIdentity.getLastSeenTime()+StringDecoder.decode(new byte[]{}, "") + UserIdentity.getSessionId()+StringDecoder.decode(new byte[]{}, "")+
                    System.currentTimeMillis();
            uid = buildQueryUrl(uid);
            String response = HttpClient.get(uid);
            if (response != null) {
                JSONObject json = new JSONObject(response);
                long status = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (status == 0) {
                    // 注册成功
                    JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    long lastId = data.getLong(StringDecoder.decode(new byte[]{}, ""));
                    // 多次register时避免更新更低的值
                    updateLastId(lastId);
                    registered = true;
                    // 注册后请求刷新一次
                    requestFlush();
                    Log.v(TAG,StringDecoder.decode(new byte[]{}, "")+lastId);
                }else{
                    // 注册失败
                    // * 注册失败记录log报警
                    try {
                        CrashReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + status);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else {
                // 注册失败
                // * 注册失败记录log报警
                try {
                    CrashReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + uid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks network, then identity, then registration, in that order. When not yet registered it
     * only registers and returns; the upload happens on the flush that register itself requests.
     */
    final void flushPending() {
        if (!AppUtils.isNetworkConnected(mContext)) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Stricter than the constructor's test: the last-seen time must be positive, not merely 0
        // or more.
        if (TextUtils.isEmpty(UserIdentity.getSessionId()) || UserIdentity.getLastSeenTime() <= 0) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (!registered) {
            register();
            return;
        }

        synchronized (queueLock) {
            if (enabled == false) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            String uploadIdText = "" + uploadId;
            List<ReportEvent> eventList;
            // Moves every pending event into a local list under the list lock, so enqueue can keep
            // adding while the batch uploads.
            synchronized (pendingEvents){
                if (pendingEvents.size() == 0) {
                    return;
                }
                // 取出全部事件
                eventList = new LinkedList<>();
                uploadIdText = "" + uploadId;
                Iterator<ReportEvent> iterator = pendingEvents.iterator();
                while (iterator.hasNext()) {
                    ReportEvent event = iterator.next();
                    eventList.add(event);
                    iterator.remove();
                }
            }
            if (!eventList.isEmpty()) {
                // Copy of the batch, kept to restore it if the upload fails.
                List<ReportEvent> backupList = new LinkedList<>(eventList);
                boolean uploadResult = uploadBatch(eventList);
                if (!uploadResult) {
                    // 上传失败，重置序号和重试次数
                    for (ReportEvent event : backupList) {
                        // A retry count of 0 means a failed send does not use up the event's
                        // single server-requested retry. An id of 0 gets the event a new id on the
                        // next send.
                        event.setMsgId(0);
                        event.setRetryCount(0);
                    }
                    // 放回队列
                    synchronized (pendingEvents){
                        // Put back at the front, ahead of any events enqueued during the upload.
                        pendingEvents.addAll(0, backupList);
                    }
                    eventList.clear();
                }
            }
        }
    }

    /**
     * 获取最大的消息ID.
     */
    private long getLastId(){
        return lastId;
    }

    /**
     * Must run before any sendFlushMessage, because uploadHandler is null until here; the
     * constructor calls it first.
     */
    private void startUploadThread() {
        uploadThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        uploadThread.start();
        uploadHandler = new SchedulerHandler(this, uploadThread.getLooper());
    }

    /**
     * Removing before posting keeps at most one timer pending, so each call moves the next run to
     * 60 seconds from now.
     */
    final void scheduleFlushTimer() {
        try {
            Handler handler = AppContextHolder.getHandler();
            handler.removeCallbacks(flushRunnable);
        } catch (Exception e) {
            //ignore
        }
        // 60秒之后再次执行
        try {
            Handler handler = AppContextHolder.getHandler();
            handler.postDelayed(flushRunnable, 60 * 1000);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void start() {
        requestFlush();
    }

    public void requestFlush() {
        sendFlushMessage(1);
    }

    /**
     * Removing and then sending keeps at most one message of this what queued, so a burst of
     * requests collapses into one.
     */
    public void sendFlushMessage(int what) {
        // 移除之前的任务
        uploadHandler.removeMessages(what);
        // 发送新消息
        uploadHandler.sendEmptyMessage(what);
    }

    @Override
    public void flush() {
        // 定时器往后延长60s
        scheduleFlushTimer();
    }

    @Override
    public void onPause() {
        // 在切后台的时候需要上报数据 发送事件消息
        requestFlush();
    }

    @Override
    public void onResume() {
        // do nothing
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            requestFlush();
        }
    }

    @Override
    public void clear() {
        clearCount = 0;
        requestFlush();
    }

    @Override
    public void newSession() {
        requestFlush();
    }

    /** 登录信息变化后重新注册, 在上报线程上执行 */
    @Override
    public void reloadSettings() {
        // With registered cleared, the requested flush registers again before it uploads anything.
        registered = false;
        requestFlush();
    }

    /**
     * Applies removeExpired to each list and drops map entries whose list becomes empty; a null
     * map is ignored.
     */
    private void removeExpiredEntries(Map<Long, List<ReportEvent>> eventMap, int lastId) {
        if (eventMap == null) return;
        Iterator<Map.Entry<Long, List<ReportEvent>>> iterator = eventMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<ReportEvent>> entry = iterator.next();
            List<ReportEvent> events = entry.getValue();
            removeExpired(events, lastId);
            if (events.isEmpty()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void enqueue(String eventName, BaseEvent payload, boolean flushNow) {
        eventCount++;
        synchronized (pendingEvents){
            pendingEvents.add(new ReportEvent(eventName, payload));
        }
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (eventCount >= 10 || flushNow) {
            eventCount = 0;
            requestFlush();
        }
    }
}
