/*
 * Process-wide registry of library name/version pairs, created lazily through double-checked
 * locking on a volatile field. registerLibrary and getLibraries both lock the set, and repeated
 * pairs collapse because LibraryInfo equality covers name and version.
 */
package app.useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
    private static volatile LibraryRegistry INSTANCE = null;
    private final Set<LibraryInfo> libraries = new HashSet<>();

    LibraryRegistry() {
    }

    public static LibraryRegistry getInstance() {
        if (INSTANCE == null) {
            synchronized (LibraryRegistry.class) {
                // This second check stops two threads that both saw null from each creating a
                // registry.
                if (INSTANCE == null) {
                    INSTANCE = new LibraryRegistry();
                }
            }
        }
        return INSTANCE;
    }

    public void registerLibrary(String name, String version) {
        synchronized (this.libraries) {
            this.libraries.add(LibraryInfo.create(name, version));
        }
    }

    /**
     * Returns a read-only copy taken under the lock, so a caller can iterate it while others register.
     */
    Set<LibraryInfo> getLibraries() {
        Set<LibraryInfo> unmodifiableSet;
        synchronized (this.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(this.libraries));
        }
        return unmodifiableSet;
    }
}
