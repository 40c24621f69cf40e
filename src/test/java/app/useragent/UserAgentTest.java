package app.useragent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Builds a Firebase ComponentRuntime from a Context, a fixed library-info component, a
 * library-info component derived from the context, and the DefaultUserAgent component. It then
 * checks that UserAgentProvider joins "name/version" entries with spaces. Runnable::run makes the
 * runtime run its work on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    @Test
    public void userAgentListsTheComponentsAndTheRegisteredLibraries() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(Context.class, context))
                .addComponent(LibraryInfoComponents.create("game", "1.0.4"))
                .addComponent(LibraryInfoComponents.createContextComponent("host", Context::getPackageName))
                .addComponent(DefaultUserAgent.buildComponent())
                .build();
        UserAgentProvider provider = runtime.get(UserAgentProvider.class);
        // The entries are compared as sets because the test does not fix their order. The "host"
        // version comes from Context::getPackageName.
        assertEquals(new HashSet<>(Arrays.asList("game/1.0.4", "host/com.tree.acnewtree")),
                new HashSet<>(Arrays.asList(provider.getUserAgent().split(" "))));

        // The provider was fetched before this registration, yet its later calls include the new
        // library, so the registry is read on each getUserAgent call.
        LibraryRegistry.getInstance().registerLibrary("unity", "2022.3");
        LibraryRegistry.getInstance().registerLibrary("unity", "2022.3");
        assertTrue(provider.getUserAgent().endsWith(" unity/2022.3"));
        // Registering the same name and version twice yields a single entry: two component entries
        // plus one library make 3.
        assertEquals(3, provider.getUserAgent().split(" ").length);
    }
}
