/*
 * Empty collector plug-in declaring nothing beyond the Collector type itself.
 */
package com.rad.trace.collector;

public class ScreenCollector implements Collector {
}
