package core;

import android.app.Application;
import android.util.Log;

import com.rad.trace.collector.Collector;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scheduler.SenderScheduler;
import startup.StartupProcessor;
import talmelor.ReportField;
import talmelor.StackTraceStore;
import talmelor.TalmeLor;
import talmelor.TraceCallback;
import trace.CollectorLoader;
import trace.SenderSchedulerLoader;
import trace.StartupProcessorLoader;

// The tracer: keeps the custom data, builds error reports from the enabled plug-ins and the custom data,
// and on flush, while a sender scheduler is loaded, logs the pending reports.
public final class TracerImpl implements TraceCallback {
    private final Application application;
    private final TraceConfig config;
    final List<Collector> collectors;
    final List<SenderScheduler> senderSchedulers;
    final List<StartupProcessor> startupProcessors;
    private final Map<String, String> customData = new LinkedHashMap<>();
    private final List<JSONObject> pendingReports = new ArrayList<>();

    public TracerImpl(Application application, TraceConfig config, boolean isTest) {
        this.application = application;
        this.config = config;
        this.collectors = new CollectorLoader().load(config);
        this.senderSchedulers = new SenderSchedulerLoader().load(config);
        this.startupProcessors = new StartupProcessorLoader().load(config);
    }

    // Keeps the value under the key and returns the value it replaces.
    @Override
    public synchronized String putCustomData(String key, String value) {
        return customData.put(key, value);
    }

    @Override
    public synchronized String readValue(String key) {
        return customData.get(key);
    }

    // The key under which a custom value of this name is kept, or null when none is.
    @Override
    public synchronized String readKey(String name) {
        String key = StackTraceStore.KEY_PREFIX + name + StackTraceStore.KEY_SUFFIX;
        return customData.containsKey(key) ? key : null;
    }

    // Builds a report of the error and keeps it until the next flush (at most MAX_STACKTRACE_FILES).
    @Override
    public synchronized void logError(Throwable throwable) {
        if (!config.isEnabled()) {
            return;
        }
        JSONObject report = new JSONObject();
        try {
            report.put(ReportField.REPORT_ID.name(), UUID.randomUUID().toString());
            report.put(ReportField.PACKAGE_NAME.name(), application.getPackageName());
            report.put(ReportField.USER_CRASH_DATE.name(), System.currentTimeMillis());
            report.put(ReportField.CUSTOM_DATA.name(), new JSONObject(customData));
            if (throwable != null) {
                report.put(ReportField.STACK_TRACE.name(), Log.getStackTraceString(throwable));
            }
            JSONArray plugins = new JSONArray();
            for (Collector collector : collectors) {
                plugins.put(collector.getClass().getSimpleName());
            }
            report.put("COLLECTORS", plugins);
        } catch (JSONException e) {
            TalmeLor.logger.warn(TalmeLor.TAG, "Could not build the report: " + e);
            return;
        }
        if (pendingReports.size() == StackTraceStore.MAX_STACKTRACE_FILES) {
            pendingReports.remove(0);
        }
        pendingReports.add(report);
    }

    @Override
    public synchronized void flush() {
        if (senderSchedulers.isEmpty()) {
            return;
        }
        for (JSONObject report : pendingReports) {
            TalmeLor.logger.info(TalmeLor.TAG, "Report: " + report);
        }
        pendingReports.clear();
    }
}
