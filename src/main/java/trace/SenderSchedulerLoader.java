/*
 * Resolves the sender schedulers for a TraceConfig by merging the schedulers listed in the config
 * with the enabled defaults, then dropping duplicates. The defaults come from
 * DefaultSenderSchedulers through a Lazy. They are therefore created once per loader, and the same
 * instances are filtered on every load. filterSchedulers logs each kept or skipped scheduler when
 * TalmeLor logging is enabled.
 */
package trace;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import talmelor.TalmeLor;

import scheduler.SenderScheduler;

public final class SenderSchedulerLoader implements PluginLoader<SenderScheduler> {

    /**
     * Not created until getSenderSchedulers is first called; later calls return the same list.
     */
    @org.jetbrains.annotations.NotNull
    private final Lazy senderSchedulersCache =
            LazyKt.lazy(DefaultSenderSchedulers.INSTANCE);

    public final List<SenderScheduler> getSenderSchedulers() {
        return (List<SenderScheduler>) senderSchedulersCache.getValue();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public List<SenderScheduler> load(@org.jetbrains.annotations.NotNull TraceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Configured schedulers precede the defaults, and distinct keeps first occurrences. A
        // default equal to a configured scheduler is therefore dropped in favor of the configured
        // one.
        return CollectionsKt.distinct(
                CollectionsKt.plus(
                        config.getSenderSchedulers(),
                        filterSchedulers(new SenderSchedulerEnabledFilter(config))
                )
        );
    }

    /**
     * 过滤 SenderScheduler 列表，
     * 保留符合 predicate 条件的 SenderScheduler。
     *
     * @param predicate 布尔判断条件
     * @return 符合条件的 SenderScheduler 列表
     */
    public final List<SenderScheduler> filterSchedulers(kotlin.jvm.functions.Function1<? super SenderScheduler, Boolean> predicate) {
        List<SenderScheduler> list = new ArrayList<SenderScheduler>();
        // Keeps the default list's order. With the single default disabled, the result is empty
        // and load returns only the configured schedulers.
        for (SenderScheduler scheduler : this.getSenderSchedulers()) {
            if (predicate.invoke(scheduler).booleanValue()) {
                if (TalmeLor.enabled) {
                    TalmeLor.logger.debug(
                            TalmeLor.TAG,
                            "Loaded senderScheduler " + scheduler.getClass().getSimpleName()
                                    + " of type " + scheduler.getClass().getName()
                    );
                }
                list.add(scheduler);
            } else if (TalmeLor.enabled) {
                TalmeLor.logger.debug(
                        TalmeLor.TAG,
                        "Ignoring disabled senderScheduler " + scheduler.getClass().getSimpleName()
                                + " of type " + scheduler.getClass().getName()
                );
            }
        }
        return list;
    }
}
