/*
 * Kotlin one-argument predicate that asks a Collector whether it is enabled for the TraceConfig
 * captured at construction. CollectorLoader uses it to filter its default collectors.
 */
package trace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rad.trace.collector.Collector;

import config.TraceConfig;

public final class CollectorEnabledFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Collector, Boolean> {

    public final TraceConfig config;

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull Collector it) {
        Intrinsics.checkNotNullParameter(it, "");
        return it.isEnabled(config);
    }

    public CollectorEnabledFilter(TraceConfig config) {
        // Arity 1 matches the Function1 this lambda implements.
        super(1);
        this.config = config;
    }
}
