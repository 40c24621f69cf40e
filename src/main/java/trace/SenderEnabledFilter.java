package trace;

import ch.K_2;
import ch.M_2;

import config.TraceConfig;

public final class SenderEnabledFilter extends M_2<Boolean>
        implements bh.l_2<com.rad.trace.sender.Sender, Boolean> {

    public final TraceConfig config;

    @Override
    @Eh.d_2
    public final Boolean invoke(@Eh.d_2 com.rad.trace.sender.Sender it) {
        K_2.u(it, "");
        return it.isEnabled(config);
    }

    public SenderEnabledFilter(TraceConfig config) {
        super(1);
        this.config = config;
    }
}
