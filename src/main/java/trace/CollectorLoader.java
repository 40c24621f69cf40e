/*
 * Builds the collector list for a TraceConfig by appending the enabled default collectors to those
 * the config supplies, then removing duplicates. The defaults are created once per loader through
 * a Kotlin Lazy. They are filtered by a predicate, and each kept or skipped collector is logged
 * when TalmeLor logging is on.
 */
package trace;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.rad.trace.collector.Collector;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import talmelor.TalmeLor;

public final class CollectorLoader implements PluginLoader<Collector> {

    /**
     * Built from DefaultCollectors on the first getCollectors call and reused afterwards, so every
     * load filters the same instances.
     */
    @org.jetbrains.annotations.NotNull
    private final Lazy collectorsCache =
            LazyKt.lazy(DefaultCollectors.INSTANCE);

    public final List<Collector> getCollectors() {
        return (List<Collector>) collectorsCache.getValue();
    }

    // 实现 PluginLoader 接口
    @Override
    @org.jetbrains.annotations.NotNull
    public List<Collector> load(@org.jetbrains.annotations.NotNull TraceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");

        // Config collectors come first. Because distinct keeps the first occurrence, a default
        // equal to a configured collector is dropped and the configured one keeps its position.
        return CollectionsKt.distinct(
                CollectionsKt.plus(
                        config.getCollectors(),
                        filterCollectors(new CollectorEnabledFilter(config)) // default list
                )
        );
    }

    public final List<Collector> filterCollectors(kotlin.jvm.functions.Function1<? super Collector, Boolean> enabledFilter) {
        List<Collector> list = new ArrayList<Collector>();
        // Checks collectors in default-list order and returns the kept ones in that order. An
        // empty result means no default passed the filter.
        for (Collector collector : this.getCollectors()) {

            if (enabledFilter.invoke(collector).booleanValue()) {
                if (TalmeLor.enabled) {
                    TalmeLor.logger.debug(TalmeLor.TAG,
                            "Loaded collector " + collector.getClass().getSimpleName() + " of type "
                                    + collector.getClass().getName());
                }

                list.add(collector);

            } else if (TalmeLor.enabled) {
                TalmeLor.logger.debug(TalmeLor.TAG,
                        "Ignoring disabled collector " + collector.getClass().getSimpleName() + " of type "
                                + collector.getClass().getName());
            }
        }
        return list;
    }
}
