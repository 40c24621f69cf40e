/*
 * Empty collector plug-in; a report lists only its simple name.
 */
package com.rad.trace.collector;

public class MemoryCollector implements Collector {
}
