/*
 * Empty collector; it adds no members beyond the Collector type.
 */
package com.rad.trace.collector;

public class DeviceInfoCollector implements Collector {
}
