/*
 * Collector with no members of its own; reports carry its name.
 */
package com.rad.trace.collector;

public class NetworkCollector implements Collector {
}
