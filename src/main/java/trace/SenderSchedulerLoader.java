package trace;

import Jg.ma_2;

import ch.K_2;

import config.TraceConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import talmelor.TalmeLor;

import scheduler.SenderScheduler;

public final class SenderSchedulerLoader implements PluginLoader<SenderScheduler> {

    @Eh.d_2
    private final Lazy senderSchedulersCache =
            LazyKt.lazy(DefaultSenderSchedulers.INSTANCE);

    public final List<SenderScheduler> getSenderSchedulers() {
        return (List<SenderScheduler>) senderSchedulersCache.getValue();
    }

    @Override
    @Eh.d_2
    public List<SenderScheduler> load(@Eh.d_2 TraceConfig config) {
        K_2.u(config, "config");
        return ma_2.tb(
                ma_2.k(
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
    public final List<SenderScheduler> filterSchedulers(bh.l_2<? super SenderScheduler, Boolean> predicate) {
        List<SenderScheduler> list = new ArrayList<SenderScheduler>();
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
