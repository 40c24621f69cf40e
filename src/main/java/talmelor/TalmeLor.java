/*
 * Entry point that keeps one static tracer and a logger. init builds a TracerImpl from the
 * application and config once, and later calls only log a warning. isInitialized decides this by
 * checking whether the tracer is a TracerImpl. addCustomData forwards key/value pairs to the
 * tracer, or logs a warning when init has not run.
 */
package talmelor;

import android.app.Application;

import config.TraceConfig;
import core.TracerImpl;
import logging.Logger;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TalmeLor {
    @NotNull
    public static final TalmeLor instance = new TalmeLor();
    @JvmField
    public static boolean enabled = true;
    @Nullable
    public static TraceCallback tracer;
    @NotNull
    @JvmField
    public static final String TAG = TalmeLor.class.getSimpleName();
    @NotNull
    @JvmField
    public static Logger logger = new Logger();

    private TalmeLor() {
        // This is a singleton
    }

    @Nullable
    public static final TraceCallback getTracer() {
        return tracer;
    }

    /**
     * True only for a TracerImpl, so a tracer assigned directly as some other TraceCallback counts
     * as uninitialized, and the next init replaces it.
     */
    public final boolean isInitialized() {
        return (tracer instanceof TracerImpl);
    }

    @JvmStatic
    @JvmOverloads
    public static final void init(@NotNull Application application, @NotNull TraceConfig config, boolean isTest) {
        if (instance.isInitialized()) {
            logger.warn(TAG, "TalmeLor#init called more than once. This might have unexpected side effects. Doing this outside of tests is discouraged.");
        } else {
            // config.isEnabled only changes the log text here; the tracer is built either way.
            logger.info(TAG, "TalmeLor is " + ((config.isEnabled()) ? "enabled" : "disabled") + " for " + application.getPackageName() + ", initializing...");
            tracer = new TracerImpl(application, config, isTest);
        }
    }

    // Default-argument bridge: bit 4 of the mask selects the default isTest = true
    public static void init(Application application, TraceConfig config, boolean isTest, int mask, Object marker) {
        // Mask 4 overrides whatever isTest was passed, so a call with isTest false and mask 4 ends
        // up with isTest true.
        if ((mask & 4) != 0) {
            isTest = true;
        }
        init(application, config, isTest);
    }

    @JvmStatic
    @JvmOverloads
    public static final void init(@NotNull Application application, @NotNull TraceConfig config) {
        // Because mask 4 is set, this overload initializes with isTest true, not the false it
        // passes.
        init(application, config, false, 4, null);
    }

    @JvmStatic
    public static void reset() {
    }

    public final void addCustomData(@NotNull String key, @NotNull String value) {
        if (!isInitialized()) {
            logger.warn(TAG, "");
        } else {
            // The null check and the call both use this local copy, so reassigning tracer in
            // between cannot change which object receives the data.
            TraceCallback traceCallback = tracer;
            if (traceCallback != null) {
                traceCallback.putCustomData(key, value);
            }
        }
    }
}
