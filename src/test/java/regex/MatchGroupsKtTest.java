/*
 * Checks that `MatchGroupsKt.get` finds a Kotlin regex match group by name: for `level=42`, the
 * group named `value` holds `42`.
 */
package regex;

import static org.junit.Assert.assertEquals;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.junit.Test;

public class MatchGroupsKtTest {

    @Test
    public void returnsTheNamedGroup() {
        MatchResult match = new Regex("(?<key>\\w+)=(?<value>\\d+)").find("level=42", 0);
        MatchGroup group = MatchGroupsKt.get(match.getGroups(), "value");
        assertEquals("42", group.getValue());
    }
}
