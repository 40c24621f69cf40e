/*
 * Holds constants for storing stack traces: a file suffix, a limit of five files, key affixes,
 * UTF-8 encoding and an 8192-byte buffer size, plus one shared instance.
 */
package talmelor;

import org.jetbrains.annotations.NotNull;

public final class StackTraceStore {
    @NotNull
    public static final StackTraceStore instance = new StackTraceStore();
    @NotNull
    public static final String STACKTRACE_SUFFIX = ".stacktrace";
    public static final int MAX_STACKTRACE_FILES = 5;
    @NotNull
    public static final String KEY_PREFIX = "";
    @NotNull
    public static final String KEY_SUFFIX = "";
    @NotNull
    public static final String ENCODING = "UTF-8";
    public static final int BUFFER_SIZE = 8192;
}
