package trace;

import ch.K_2;
import ch.M_2;

import config.TraceConfig;

import scheduler.SenderScheduler;

public final class SenderSchedulerEnabledFilter extends M_2<Boolean> implements
        bh.l_2<SenderScheduler, Boolean> {

    public final TraceConfig config;

    @Override
    @Eh.d_2
    public final Boolean invoke(@Eh.d_2 SenderScheduler it) {
        K_2.u(it, "");
        return it.isEnabled(this.config);
    }

    public SenderSchedulerEnabledFilter(TraceConfig config) {
        super(1);
        this.config = config;
    }
}
