/*
 * Collector plug-in with an empty body; loaded ones are named in reports.
 */
package com.rad.trace.collector;

public class DiskCollector implements Collector {
}
