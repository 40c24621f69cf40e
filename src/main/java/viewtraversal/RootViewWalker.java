/*
 * Top-level walker that does not descend from the given view. It visits the root view of each
 * visible session view in the session registry and hands each one to the delegate walker for
 * deeper descent. getRootViews removes duplicate roots by identity and orders them by ascending z.
 * traverse passes each root to the visitor with the caller's ancestor bounds and obstruction flag.
 */
package viewtraversal;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.pubnativenet.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import registry.SessionRegistry;
import views.BoundsJson;
import views.ViewUtils;

public class RootViewWalker implements ViewTreeWalker {

    private final ViewTreeWalker delegate;

    public RootViewWalker(ViewTreeWalker delegate) {
        this.delegate = delegate;
    }

    // Collects the distinct visible root views of all ad sessions, ordered by ascending z
    @NonNull
    ArrayList<View> getRootViews() {
        ArrayList<View> rootViews = new ArrayList();
        SessionRegistry sessionRegistry = SessionRegistry.getInstance();
        // A null registry gives an empty list, so traverse visits nothing.
        if (sessionRegistry != null) {
            Collection<a_2> currentSessions = sessionRegistry.getSessions();
            // IdentityHashMap compares by reference, so sessions that share one root view add it
            // only once; capacity is sized from the session count.
            Map<View, View> seenViewHierarchies = new IdentityHashMap(currentSessions.size() * 2 + 3);
            for (a_2 session : currentSessions) {
                View adView = session.c();
                if (adView != null && ViewUtils.isVisible(adView)) {
                    View rootView = adView.getRootView();
                    if (!(rootView == null || seenViewHierarchies.containsKey(rootView))) {
                        seenViewHierarchies.put(rootView, rootView);
                        float rootViewZPos = ViewUtils.getZ(rootView);
                        // Insertion sort from the end: step left past entries with a greater z, so
                        // equal z values keep arrival order. For example, existing z values [0, 2]
                        // and a new root with z 1 stop at i=1, giving [0, 1, 2].
                        int i = rootViews.size();
                        while (i > 0 && ViewUtils.getZ((View) rootViews.get(i - 1)) > rootViewZPos) {
                            i--;
                        }
                        rootViews.add(i, rootView);
                    }
                }
            }
        }
        return rootViews;
    }

    @Override
    public JSONObject getBounds(View v) {
        // Always the zero rectangle, whatever v is.
        return BoundsJson.build(0, 0, 0, 0);
    }

    @Override
    public void traverse(View v, JSONObject ancestorAbsoluteBounds, ViewTreeWalker.ViewVisitor handler, boolean sortByZ, boolean isAncestorObstructing) {
        // v and sortByZ are ignored; the roots are already in z order.
        Iterator it = getRootViews().iterator();
        while (it.hasNext()) {
            handler.visit((View) it.next(), this.delegate, ancestorAbsoluteBounds, isAncestorObstructing);
        }
    }
}
