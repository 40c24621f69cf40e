package config;

import com.rad.trace.collector.Collector;

import java.util.List;

import scheduler.SenderScheduler;

// What the tracer is set up with: whether it reports, and the plug-ins to use beside the defaults.
public final class TraceConfig {
    private final boolean enabled;
    private final List<? extends Collector> collectors;
    private final List<? extends SenderScheduler> senderSchedulers;

    public TraceConfig(boolean enabled, List<? extends Collector> collectors, List<? extends SenderScheduler> senderSchedulers) {
        this.enabled = enabled;
        this.collectors = collectors;
        this.senderSchedulers = senderSchedulers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<? extends Collector> getCollectors() {
        return collectors;
    }

    public List<? extends SenderScheduler> getSenderSchedulers() {
        return senderSchedulers;
    }
}
