package com.rad.trace.collector;

import trace.TracePlugin;

// A plug-in whose data goes into each error report.
public interface Collector extends TracePlugin {
}
