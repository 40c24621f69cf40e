/*
 * Batches analytics events and posts them as JSON to a host read from stored settings. enqueue
 * adds events to a locked list and posts message 1 to a background HandlerThread, where
 * FlushHandler calls flush. flush takes the whole list only when the network is up and a uid
 * exists, and upload builds the payload, sends it, and puts events back at the head of the queue
 * on failure. A persisted message-id counter numbers the events and is fetched from the server
 * when the stored value is 0. init must run before enqueue, because postMessage uses the handler
 * that init creates.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.report.DebugLog;
import strings.StringDecoder;
import app.util.AppUtils;
import app.events.BaseEvent;

class EventReporter {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Shared between the caller's thread in enqueue and the handler thread in flush and upload, so
     * every access locks on the list itself.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<>();
    /**
     * Read once at construction, so AppContextHolder.init must already have run or this field
     * stays null.
     */
    private Context mContext = AppContextHolder.getContext();
    private Handler handler;
    private HandlerThread handlerThread;

    private void upload(List<ReportEvent> events) {
        // Events still at msgId 0 here are the ones buildPayload is about to number; they are
        // remembered so a -1 reply can undo just those ids.
        List<ReportEvent> failedList = new LinkedList<>();
        for (ReportEvent event : events) {
            if (event.getMsgId() == 0) {
                failedList.add(event);
            }
        }

        JSONObject payload = buildPayload(events);
        if (payload == null) {
            // 构建失败, 把数据添加回事件队列
            DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            synchronized (pendingEvents) {
                // Inserting at index 0 puts the failed batch ahead of events enqueued meanwhile,
                // keeping the original order.
                pendingEvents.addAll(0, events);
            }
            return;
        }

        String body = payload.toString();
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + body);
        String url = buildUrl(StringDecoder.decode(new byte[]{}, ""));
        String response = AppUtils.postRequest(url, body); // 发送请求
        if (response == null) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + body);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, events);
            }
        } else {
            try {
                JSONObject json = new JSONObject(response);
                int result = json.getInt(StringDecoder.decode(new byte[]{}, ""));
                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + response);
                // Any non-zero result is logged, but only -1 leads to a requeue; other non-zero
                // results drop the batch.
                if (result != 0) {
                    Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + response);
                }
                if (result == -1) {
                    // reset the stored msgid and requeue the events that were given one in this batch
                    saveMsgId(0);
                    for (ReportEvent event : failedList) {
                        event.setMsgId(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, failedList);
                    }
                }
            } catch (JSONException e) {
                // A response that is not valid JSON is only printed, and the batch is not
                // requeued.
                e.printStackTrace();
            }
        }
    }

    private JSONObject buildPayload(List<ReportEvent> reportList) {
        String uid = UserIdentity.getUid();
        int ver = AppUtils.currentTimeSeconds();

        JSONArray reports = new JSONArray();
        JSONObject payload = new JSONObject();
        try {
            // 0 is the default passed to getLong, meaning no counter is stored yet, so a base id
            // is fetched from the server first.
            long msgId = loadMsgId();
            if (msgId == 0) {
                JSONObject reqMsgId = new JSONObject();
                reqMsgId.put(StringDecoder.decode(new byte[]{}, ""), uid);

                DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                String msgIdUrl = buildUrl(StringDecoder.decode(new byte[]{}, ""));
                String resp = AppUtils.postRequest(msgIdUrl, reqMsgId.toString());
                // Both failure paths return null, which makes upload requeue the whole batch.
                if (resp == null) {
                    DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }

                JSONObject result = new JSONObject(resp);
                int ret = result.optInt(StringDecoder.decode(new byte[]{}, ""));
                if (ret != 0) {
                    DebugLog.e(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
                    return null;
                }

                msgId = result.optLong(StringDecoder.decode(new byte[]{}, ""));
            }

            // Example: with a stored counter of 10 and three unnumbered events, the payload id is
            // 11, the events get 11, 12 and 13, and 13 is saved. Events that already have ids keep
            // them and do not advance the counter.
            long nextMsgId = msgId + 1;
            payload.put(StringDecoder.decode(new byte[]{}, ""), nextMsgId);
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + nextMsgId
                    + StringDecoder.decode(new byte[]{}, "") + reportList.size());
            for (ReportEvent event : reportList) {
                if (event.getMsgId() == 0) {
                    event.setMsgId(++msgId);
                }

                JSONObject report = new JSONObject();
                report.put(StringDecoder.decode(new byte[]{}, ""), event.getMsgId());
                report.put(StringDecoder.decode(new byte[]{}, ""), event.getVersion());
                report.put(StringDecoder.decode(new byte[]{}, ""), event.getEventName());
                report.put(StringDecoder.decode(new byte[]{}, ""), event.getPayload().toJSONObject());
                reports.put(report);
            }
            // This is saved before the request is sent, so requeued events keep their ids and are
            // not renumbered on the next attempt.
            saveMsgId(msgId);

            payload.put(StringDecoder.decode(new byte[]{}, ""), ver);
            payload.put(StringDecoder.decode(new byte[]{}, ""), uid);
            payload.put(StringDecoder.decode(new byte[]{}, ""), reports);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return payload;
    }

    private String buildUrl(String path) {
        // The host prefix is read from stored settings on every call, so a changed setting applies
        // to the next request.
        String host = AppUtils.getString(mContext, StringDecoder.decode(new byte[]{}, ""), "");
        return host + path;
    }

    private void saveMsgId(long msgId) {
        AppUtils.putLong(mContext, StringDecoder.decode(new byte[]{}, ""), msgId);
    }

    final void flush() {
        List<ReportEvent> flushList = null;
        if (AppUtils.isNetworkConnected(mContext) && 
                !TextUtils.isEmpty(UserIdentity.getUid())) { // 有网络且本地有用户id
            // The list is copied and cleared under the lock, and the network work in upload runs
            // outside it, so enqueue is not blocked while a request is in flight.
            synchronized (pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }

                flushList = new LinkedList<>(pendingEvents);
                pendingEvents.clear();
            }

            upload(flushList);
        } else {
            // Events stay queued until a later flush finds both conditions met.
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    private long loadMsgId() {
        return AppUtils.getLong(mContext, StringDecoder.decode(new byte[]{}, ""), 0);
    }

    void postMessage(int msg) {
        // Removing any queued copy first collapses a burst of enqueue calls into a single pending
        // flush.
        handler.removeMessages(msg);
        handler.sendEmptyMessage(msg);
    }

    void close() {
        if (handler != null) {
            // A null token removes every callback and message; events still in pendingEvents stay
            // in the list.
            handler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void init() {
        this.handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        this.handlerThread.start();
        // The handler uses the new thread's looper, so flush and upload run there rather than on
        // the caller's thread.
        this.handler = new FlushHandler(this, this.handlerThread.getLooper());
    }

    void enqueue(String eventName, BaseEvent event) {
        synchronized (pendingEvents) {
            pendingEvents.add(new ReportEvent(eventName, event));
        }
        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // 1 is the code FlushHandler turns into a flush call.
        postMessage(1);
    }

}
