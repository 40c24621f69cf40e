package trace;

import config.TraceConfig;

import java.io.Serializable;
import java.util.List;

/**
 * 插件加载器接口
 * 用于根据配置加载插件列表
 *
 * @param <T> 插件类型，需继承自 TracePlugin
 */
public interface PluginLoader<T extends TracePlugin> extends Serializable {

    /**
     * 根据给定的配置加载插件
     * @param config 当前配置信息
     * @return 加载出的插件实例列表
     */
    @org.jetbrains.annotations.NotNull
    List<T> load(@org.jetbrains.annotations.NotNull TraceConfig config);
}
