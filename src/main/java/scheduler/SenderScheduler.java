package scheduler;

import trace.TracePlugin;

// A plug-in that sends the pending reports when the tracer is flushed.
public interface SenderScheduler extends TracePlugin {
}
