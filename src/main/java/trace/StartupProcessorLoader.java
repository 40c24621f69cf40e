/*
 * Returns the default startup processors that report themselves enabled for a TraceConfig, logging
 * each decision when TalmeLor logging is on. Unlike the collector and scheduler loaders, it adds
 * nothing from the config and does not deduplicate. Only the lazily created defaults are
 * considered.
 */
package trace;

import kotlin.jvm.internal.Intrinsics;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import talmelor.TalmeLor;

import startup.StartupProcessor;

public final class StartupProcessorLoader implements PluginLoader<StartupProcessor> {

    /**
     * 缓存的启动处理器实例列表
     * Lazy<List<StartupProcessor>>：延迟初始化
     * DefaultStartupProcessors.INSTANCE：默认实现
     */
    @org.jetbrains.annotations.NotNull
    private final Lazy startupProcessorsCache =
            LazyKt.lazy(DefaultStartupProcessors.INSTANCE);

    public final List<StartupProcessor> getStartupProcessors() {
        return (List<StartupProcessor>) startupProcessorsCache.getValue();
    }

    /**
     * 加载配置后返回启用的启动处理器列表
     * @param config 追踪配置
     * @return 启用的启动处理器列表
     */
    @Override
    @org.jetbrains.annotations.NotNull
    public List<StartupProcessor> load(@org.jetbrains.annotations.NotNull TraceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Filled in default order; each processor is kept or skipped by its own isEnabled, which
        // TracePlugin makes true unless overridden.
        List list = new ArrayList();
        for (StartupProcessor processor : getStartupProcessors()) {
            if (processor.isEnabled(config)) {
                if (TalmeLor.enabled) {
                    TalmeLor.logger.debug(
                            TalmeLor.TAG,
                            "Loaded StartupProcessor " + processor.getClass().getSimpleName()
                                    + " of type " + processor.getClass().getName()
                    );
                }
                list.add(processor);
            } else if (TalmeLor.enabled) {
                TalmeLor.logger.debug(
                        TalmeLor.TAG,
                        "Ignoring disabled StartupProcessor " + processor.getClass().getSimpleName()
                                + " of type " + processor.getClass().getName()
                );
            }
        }
        // A new list on every call, while the processor instances inside are the cached ones
        // shared across loads.
        return list;
    }
}
