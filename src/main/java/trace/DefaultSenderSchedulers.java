package trace;

import ch.M_2;

import java.util.ArrayList;
import java.util.List;

import scheduler.DefaultSenderScheduler;
import scheduler.SenderScheduler;

public final class DefaultSenderSchedulers extends M_2<List<SenderScheduler>> implements bh.a_2<List<SenderScheduler>> {

    public static final DefaultSenderSchedulers INSTANCE = new DefaultSenderSchedulers();

    @Override
    @Eh.d_2
    public final List<SenderScheduler> invoke() {
        List<SenderScheduler> list = new ArrayList<SenderScheduler>();
        list.add(new DefaultSenderScheduler.Scheduler());
        return list;
    }

    public DefaultSenderSchedulers() {
        super(0);
    }
}
