/*
 * Looks up a regex match group by name on a Kotlin MatchGroupCollection; only collections that
 * also implement MatchNamedGroupCollection support this.
 */
package regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchNamedGroupCollection;

public final class MatchGroupsKt {
    @SinceKotlin(version = "1.2")
    @Nullable
    public static final MatchGroup get(@NotNull MatchGroupCollection $this$get, @NotNull String name) {
        // The cast happens only after an instanceof check, so any other collection type becomes
        // null instead of throwing ClassCastException.
        MatchNamedGroupCollection matchNamedGroupCollection = (MatchNamedGroupCollection) (!($this$get instanceof MatchNamedGroupCollection) ? null : $this$get);
        if (matchNamedGroupCollection != null) {
            return matchNamedGroupCollection.get(name);
        }
        // Reached only for collections without named-group support.
        throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
    }
}
