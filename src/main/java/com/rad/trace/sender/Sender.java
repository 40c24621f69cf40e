/*
 * Sender plug-in type; it declares nothing beyond what TracePlugin has.
 */
package com.rad.trace.sender;

import trace.TracePlugin;

public interface Sender extends TracePlugin {
}
