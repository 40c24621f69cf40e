/*
 * Empty collector plug-in; when loaded, a report lists only its simple name.
 */
package com.rad.trace.collector;

public class BatteryCollector implements Collector {
}
