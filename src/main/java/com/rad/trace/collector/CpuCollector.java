/*
 * Collector plug-in with no body; reports list its simple name when loaded.
 */
package com.rad.trace.collector;

public class CpuCollector implements Collector {
}
