/*
 * Collector plug-in with an empty body; reports list its simple name.
 */
package com.rad.trace.collector;

public class SensorCollector implements Collector {
}
