/*
 * Marks a trace plug-in as a startup processor, adding no methods.
 */
package startup;

import trace.TracePlugin;

public interface StartupProcessor extends TracePlugin {
}
