/*
 * Kotlin one-argument predicate that returns whether a Sender is enabled for the TraceConfig
 * captured at construction, in the same shape as CollectorEnabledFilter.
 */
package trace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import config.TraceConfig;

public final class SenderEnabledFilter extends Lambda<Boolean>
        implements kotlin.jvm.functions.Function1<com.rad.trace.sender.Sender, Boolean> {

    public final TraceConfig config;

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull com.rad.trace.sender.Sender it) {
        // Throws on a null sender before isEnabled is dispatched on it.
        Intrinsics.checkNotNullParameter(it, "");
        return it.isEnabled(config);
    }

    public SenderEnabledFilter(TraceConfig config) {
        super(1);
        this.config = config;
    }
}
