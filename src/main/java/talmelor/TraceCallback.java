/*
 * Contract the tracer fulfils: it flushes, logs a nullable throwable, reads keys and values by
 * name, and stores custom key/value data, which returns a nullable string.
 */
package talmelor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TraceCallback {
    void flush();

    void logError(@Nullable Throwable throwable);

    @Nullable
    String readKey(@NotNull String name);

    @Nullable
    String readValue(@NotNull String key);

    @Nullable
    String putCustomData(@NotNull String key, @NotNull String value);
}
