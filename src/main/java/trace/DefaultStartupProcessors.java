/*
 * Zero-argument Kotlin function that supplies the default startup processors: a new list
 * containing one DefaultStartupProcessor. StartupProcessorLoader evaluates it once per loader
 * through a Lazy.
 */
package trace;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import startup.DefaultStartupProcessor;
import startup.StartupProcessor;

public final class DefaultStartupProcessors extends Lambda<List<StartupProcessor>> implements kotlin.jvm.functions.Function0<List<StartupProcessor>> {

    /**
     * 默认的启动处理器列表提供者
     * INSTANCE：共享实例
     * invoke()：返回默认的启动处理器列表
     * DefaultStartupProcessors()：无参构造
     */
    public static final DefaultStartupProcessors INSTANCE = new DefaultStartupProcessors();

    @Override
    @org.jetbrains.annotations.NotNull
    public final List<StartupProcessor> invoke() {
        // Each invoke returns a fresh list and processor. Callers that need the same instances
        // across loads must go through the Lazy.
        List<StartupProcessor> list = new ArrayList<StartupProcessor>();
        list.add(new DefaultStartupProcessor());
        return list;
    }

    public DefaultStartupProcessors() {
        super(0);
    }
}
