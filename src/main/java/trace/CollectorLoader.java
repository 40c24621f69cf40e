package trace;

import Jg.ma_2;

import ch.K_2;

import com.rad.trace.collector.Collector;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import talmelor.TalmeLor;

public final class CollectorLoader implements PluginLoader<Collector> {

    @Eh.d_2
    private final Lazy collectorsCache =
            LazyKt.lazy(DefaultCollectors.INSTANCE);

    public final List<Collector> getCollectors() {
        return (List<Collector>) collectorsCache.getValue();
    }

    // 实现 PluginLoader 接口
    @Override
    @Eh.d_2
    public List<Collector> load(@Eh.d_2 TraceConfig config) {
        K_2.u(config, "config");

        return ma_2.tb(
                ma_2.k(
                        config.getCollectors(),
                        filterCollectors(new CollectorEnabledFilter(config)) // default list
                )
        );
    }

    public final List<Collector> filterCollectors(bh.l_2<? super Collector, Boolean> enabledFilter) {
        List<Collector> list = new ArrayList<Collector>();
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
