/*
 * Checks how the trace loaders join a `TraceConfig`'s own plugins with built-in defaults. The
 * config's collector and scheduler come first in the returned lists, followed by the enabled
 * defaults. Each collector loaded or skipped is logged under `TalmeLor.TAG`. `filterCollectors`
 * applies a predicate to the defaults and logs the ones it leaves out.
 */
package trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rad.trace.collector.Collector;
import com.rad.trace.collector.CpuCollector;

import config.TraceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import scheduler.DefaultSenderScheduler;
import scheduler.SenderScheduler;
import startup.DefaultStartupProcessor;
import startup.StartupProcessor;
import talmelor.TalmeLor;

@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {

    @Test
    public void loadersReturnTheConfigsPluginsWithTheEnabledDefaults() {
        // These anonymous classes compile only because `Collector` and `SenderScheduler` declare
        // no abstract method.
        Collector own = new Collector() { };
        SenderScheduler ownScheduler = new SenderScheduler() { };
        TraceConfig config = new TraceConfig(true, Collections.singletonList(own), Collections.singletonList(ownScheduler));

        List<Collector> collectors = new CollectorLoader().load(config);
        // The config's one collector plus nine defaults; the filter test below drops
        // `CpuCollector` from those nine, leaving 8.
        assertEquals(10, collectors.size());
        assertSame(own, collectors.get(0));

        List<SenderScheduler> schedulers = new SenderSchedulerLoader().load(config);
        // The config's scheduler first, then the default one.
        assertEquals(2, schedulers.size());
        assertSame(ownScheduler, schedulers.get(0));
        assertTrue(schedulers.get(1) instanceof DefaultSenderScheduler.Scheduler);

        List<StartupProcessor> processors = new StartupProcessorLoader().load(config);
        // The config carries no startup processors, so only the default is returned.
        assertEquals(1, processors.size());
        assertTrue(processors.get(0) instanceof DefaultStartupProcessor);
        assertTrue(ShadowLog.getLogsForTag(TalmeLor.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("Loaded collector CpuCollector")));
    }

    @Test
    public void aDisabledPluginIsLeftOut() {
        List<Collector> collectors = new CollectorLoader().filterCollectors(c -> !(c instanceof CpuCollector));
        // `filterCollectors` works on the defaults alone: nine minus `CpuCollector` gives 8, with
        // no config collector added.
        assertEquals(8, collectors.size());
        assertFalse(collectors.stream().anyMatch(c -> c instanceof CpuCollector));
        assertTrue(ShadowLog.getLogsForTag(TalmeLor.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("Ignoring disabled collector CpuCollector")));
    }
}
