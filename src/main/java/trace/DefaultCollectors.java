/*
 * Kotlin zero-argument function that builds nine default collectors, from device info through
 * sensors, in a fixed order. CollectorLoader hands the shared INSTANCE to a Lazy, so this runs
 * once per loader.
 */
package trace;

import kotlin.jvm.internal.Lambda;

import com.rad.trace.collector.BatteryCollector;
import com.rad.trace.collector.Collector;
import com.rad.trace.collector.CpuCollector;
import com.rad.trace.collector.DeviceInfoCollector;
import com.rad.trace.collector.DiskCollector;
import com.rad.trace.collector.MemoryCollector;
import com.rad.trace.collector.NetworkCollector;
import com.rad.trace.collector.ScreenCollector;
import com.rad.trace.collector.SensorCollector;
import com.rad.trace.collector.SystemInfoCollector;

import java.util.ArrayList;
import java.util.List;

public final class DefaultCollectors extends Lambda<List<Collector>> implements kotlin.jvm.functions.Function0<List<Collector>> {

    public static final DefaultCollectors INSTANCE = new DefaultCollectors();

    @Override
    @org.jetbrains.annotations.NotNull
    public final List<Collector> invoke() {
        // Each call creates a new list and new collector objects. This order is the order in which
        // filterCollectors checks them and returns them.
        List<Collector> list = new ArrayList<Collector>();
        list.add(new DeviceInfoCollector());
        list.add(new SystemInfoCollector());
        list.add(new CpuCollector());
        list.add(new MemoryCollector());
        list.add(new DiskCollector());
        list.add(new NetworkCollector());
        list.add(new BatteryCollector());
        list.add(new ScreenCollector());
        list.add(new SensorCollector());
        return list;
    }

    public DefaultCollectors() {
        // Arity 0 matches the Function0 this lambda implements.
        super(0);
    }
}
