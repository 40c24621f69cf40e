/*
 * A startup processor that declares no members of its own.
 */
package startup;

public class DefaultStartupProcessor implements StartupProcessor {
}
