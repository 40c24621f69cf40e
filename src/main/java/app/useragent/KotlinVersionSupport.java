package app.useragent;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersionSupport {
    private KotlinVersionSupport() {
    }

    // Returns null when the Kotlin standard library is not on the classpath.
    @Nullable
    public static String getKotlinVersion() {
        // When the Kotlin classes are absent at runtime, this throws NoClassDefFoundError instead
        // of failing to compile.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
