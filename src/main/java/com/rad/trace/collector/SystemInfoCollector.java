/*
 * Empty collector; when loaded, reports list its simple class name.
 */
package com.rad.trace.collector;

public class SystemInfoCollector implements Collector {
}
