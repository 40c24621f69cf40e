/*
 * Checks `ViewWalkers` against views reached through ad sessions. The root walker visits root
 * views for the sessions in `SessionRegistry`. For each root, the test runs the walker it was
 * handed over `content` and records the children in visiting order. The sessions are removed from
 * the shared singleton registry before the assertions, so a failing assertion leaves nothing
 * registered.
 */
package viewtraversal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.pubnativenet.adsession.a_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import registry.SessionRegistry;

@RunWith(RobolectricTestRunner.class)
public class ViewWalkersTest {

    @Test
    public void visitsTheAdSessionsRootViewsThenTheirChildrenSortedByZ() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View top = new View(activity);
        // `top` gets z 5 while the others keep 0, so it sorts last by z though it was added first.
        top.setZ(5f);
        View bottom = new View(activity);
        View hidden = new View(activity);
        hidden.setVisibility(View.GONE);
        content.addView(top);
        content.addView(bottom);
        content.addView(hidden);
        activity.setContentView(content);
        a_2 session = new a_2(bottom);
        // One session on a visible view and one on a `GONE` view, both under the same window root.
        a_2 hiddenSession = new a_2(hidden);
        SessionRegistry.getInstance().addSession(session);
        SessionRegistry.getInstance().addSession(hiddenSession);

        List<View> roots = new ArrayList<>();
        List<View> children = new ArrayList<>();
        ViewWalkers walkers = new ViewWalkers();
        walkers.getRootWalker().traverse(null, null, (view, walker, bounds, obstructing) -> {
            roots.add(view);
            walker.traverse(content, walker.getBounds(view), (child, w, b, o) -> children.add(child), true, false);
        }, true, false);
        SessionRegistry.getInstance().removeSession(session);
        SessionRegistry.getInstance().removeSession(hiddenSession);

        // Two sessions yield a single root visit, that of `bottom`'s root view.
        assertEquals(1, roots.size());
        assertEquals(bottom.getRootView(), roots.get(0));
        // Children sort by z with ties kept in insertion order: `bottom` and `hidden` at 0, then
        // `top` at 5; the `GONE` child is still visited.
        assertEquals(List.of(bottom, hidden, top), children);
        JSONObject bounds = walkers.getViewGroupWalker().getBounds(content);
        // `getBounds` puts the view's width under `width` in its JSON.
        assertEquals(content.getWidth(), bounds.getInt("width"));
    }
}
