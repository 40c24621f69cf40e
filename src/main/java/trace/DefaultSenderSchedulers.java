/*
 * Zero-argument Kotlin function that returns a new list holding one
 * DefaultSenderScheduler.Scheduler. SenderSchedulerLoader uses it as the lazy source of its
 * default schedulers.
 */
package trace;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import scheduler.DefaultSenderScheduler;
import scheduler.SenderScheduler;

public final class DefaultSenderSchedulers extends Lambda<List<SenderScheduler>> implements kotlin.jvm.functions.Function0<List<SenderScheduler>> {

    public static final DefaultSenderSchedulers INSTANCE = new DefaultSenderSchedulers();

    @Override
    @org.jetbrains.annotations.NotNull
    public final List<SenderScheduler> invoke() {
        // Each invocation creates a new scheduler instance, so sharing depends on the caller's
        // Lazy.
        List<SenderScheduler> list = new ArrayList<SenderScheduler>();
        list.add(new DefaultSenderScheduler.Scheduler());
        return list;
    }

    public DefaultSenderSchedulers() {
        super(0);
    }
}
