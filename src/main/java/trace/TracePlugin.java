/*
 * Base interface for tracing plugins whose only behavior is an enabled check against a
 * TraceConfig. The default method forwards to a static helper in Defaults, which rejects a null
 * config and otherwise returns true.
 */
package trace;

import kotlin.jvm.internal.Intrinsics;

import config.TraceConfig;

import kotlin.Metadata;

/**
 * Tracing 插件基接口：提供通用的 isEnabled 判定方法。
 */
@Metadata(
    bv = {},
    d1 = {""},
    d2 = {"Lcom/rad/trace/plugins/a;", "", "Lcom/rad/trace/config/a;", "config", "", "enabled", "rad_library_trace_release"},
    k = 1,
    mv = {1, 6, 0}
)
public abstract interface TracePlugin {

    /**
     * 默认实现辅助类
     */
    public static final class Defaults {

        /**
         * 默认始终返回启用。
         */
        public static boolean isEnabled(@org.jetbrains.annotations.NotNull
                                        TracePlugin $this, @org.jetbrains.annotations.NotNull
                                        TraceConfig config) {
            // A null config throws here even though the result does not depend on it.
            Intrinsics.checkNotNullParameter(config, "config");
            return true;
        }
    }

    public default boolean isEnabled(@org.jetbrains.annotations.NotNull
                                      TraceConfig config) {
        // Implementations that do not override this count as enabled for every non-null config.
        return Defaults.isEnabled(this, config);
    }
}
