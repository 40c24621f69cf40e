/*
 * Kotlin one-argument predicate that returns SenderScheduler.isEnabled for the TraceConfig
 * captured at construction. SenderSchedulerLoader passes it to filterSchedulers.
 */
package trace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import config.TraceConfig;

import scheduler.SenderScheduler;

public final class SenderSchedulerEnabledFilter extends Lambda<Boolean> implements
        kotlin.jvm.functions.Function1<SenderScheduler, Boolean> {

    public final TraceConfig config;

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull SenderScheduler it) {
        Intrinsics.checkNotNullParameter(it, "");
        return it.isEnabled(this.config);
    }

    public SenderSchedulerEnabledFilter(TraceConfig config) {
        // Arity 1, as required by the Function1 this lambda implements.
        super(1);
        this.config = config;
    }
}
