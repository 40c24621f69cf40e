/*
 * Builds a user-agent string of name/version pairs. Pairs from the injected LibraryInfo set are
 * joined once in the constructor. Pairs in the LibraryRegistry singleton are re-read and appended
 * on each getUserAgent call, so libraries registered later still appear.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgent implements UserAgentProvider {
    private final String baseUserAgent;
    private final LibraryRegistry registry;

    DefaultUserAgent(Set<LibraryInfo> info, LibraryRegistry registry) {
        this.baseUserAgent = joinLibraries(info);
        this.registry = registry;
    }

    public static Component<UserAgentProvider> buildComponent() {
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryInfo.class)).factory(container ->
                new DefaultUserAgent(container.setOf(LibraryInfo.class), LibraryRegistry.getInstance())
        ).build();
    }

    /**
     * Uses set iteration order with single spaces between pairs: {a 1.0, b 2} gives "a/1.0 b/2",
     * and an empty set gives an empty string.
     */
    private static String joinLibraries(Set<LibraryInfo> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryInfo> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryInfo info = iterator.next();
            builder.append(info.getLibraryName()).append('/').append(info.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // Each getLibraries call takes its own snapshot, so this check and the join below read
        // separate copies.
        if (this.registry.getLibraries().isEmpty()) {
            return this.baseUserAgent;
        }
        return this.baseUserAgent + " " + joinLibraries(this.registry.getLibraries());
    }
}
