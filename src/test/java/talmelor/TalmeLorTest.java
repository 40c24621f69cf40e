/*
 * Tests `TalmeLor`'s static entry point and the tracer it creates. `reset()` clears the static
 * tracer before each test so `init` starts fresh. `logs()` reads the lines logged under
 * `TalmeLor.TAG`. The tests cover four cases: a repeated `init` keeps the first tracer, custom
 * data is held and written into one report on flush, a disabled config reports nothing, and custom
 * data before `init` only warns.
 */
package talmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import config.TraceConfig;
import core.TracerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TalmeLorTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // A second `init` keeps an existing tracer, so without this reset every test after the
        // first would reuse the first test's tracer.
        TalmeLor.tracer = null;
    }

    private static TraceConfig config(boolean enabled) {
        // Only the enabled flag varies; the empty lists give no own collectors or schedulers.
        return new TraceConfig(enabled, Collections.emptyList(), Collections.emptyList());
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag(TalmeLor.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void initSetsUpOneTracerAndASecondInitKeepsIt() {
        TalmeLor.init(app, config(true));
        TraceCallback first = TalmeLor.getTracer();
        assertTrue(first instanceof TracerImpl);
        // The three-argument overload also keeps the first tracer and logs that `init` ran more
        // than once.
        TalmeLor.init(app, config(true), false);
        assertSame(first, TalmeLor.getTracer());
        assertTrue(logs().stream().anyMatch(m -> m.startsWith("TalmeLor#init called more than once")));
    }

    @Test
    public void customDataIsKeptAndReportedOnFlush() {
        TalmeLor.init(app, config(true));
        TalmeLor.instance.addCustomData("level", "7");
        TraceCallback tracer = TalmeLor.getTracer();
        assertEquals("7", tracer.readValue("level"));
        assertEquals("level", tracer.readKey("level"));
        // `readKey` gives the key back when it is stored and null otherwise, as for `coins`.
        assertNull(tracer.readKey("coins"));

        tracer.logError(new IllegalStateException("boom"));
        tracer.flush();
        List<String> reports = logs().stream().filter(m -> m.startsWith("Report: ")).collect(Collectors.toList());
        assertEquals(1, reports.size());
        String report = reports.get(0);
        assertTrue(report.contains("IllegalStateException: boom"));
        assertTrue(report.contains("\"level\":\"7\""));
        assertTrue(report.contains("CpuCollector"));
        // One `Report:` line holds the exception, the custom data as JSON, the text `CpuCollector`
        // and the app's package name.
        assertTrue(report.contains(app.getPackageName()));

        tracer.flush();
        // A second flush with no new error adds no report.
        assertEquals(1, logs().stream().filter(m -> m.startsWith("Report: ")).count());
    }

    @Test
    public void disabledTracerReportsNothing() {
        TalmeLor.init(app, config(false));
        TalmeLor.getTracer().logError(new RuntimeException("boom"));
        TalmeLor.getTracer().flush();
        // With the enabled flag false, a logged error and a flush still give no report line.
        assertTrue(logs().stream().noneMatch(m -> m.startsWith("Report: ")));
    }

    @Test
    public void customDataBeforeInitOnlyWarns() {
        TalmeLor.instance.addCustomData("level", "7");
        assertNull(TalmeLor.getTracer());
        // Before `init` there is no tracer; the call logs exactly one line instead of failing.
        assertEquals(1, ShadowLog.getLogsForTag(TalmeLor.TAG).size());
    }
}
