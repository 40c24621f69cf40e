package trace;

import ch.K_2;
import ch.M_2;

import com.rad.trace.collector.Collector;

import config.TraceConfig;

public final class CollectorEnabledFilter extends M_2<Boolean> implements bh.l_2<Collector, Boolean> {

    public final TraceConfig config;

    @Override
    @Eh.d_2
    public final Boolean invoke(@Eh.d_2 Collector it) {
        K_2.u(it, "");
        return it.isEnabled(config);
    }

    public CollectorEnabledFilter(TraceConfig config) {
        super(1);
        this.config = config;
    }
}
