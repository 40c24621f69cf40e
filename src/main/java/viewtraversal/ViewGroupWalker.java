/*
 * Walker that visits the direct children of a ViewGroup and reports a view's screen bounds. It
 * passes itself to the visitor, so the visitor can recurse with the same strategy. traverse does
 * nothing for a view that is not a group. Otherwise it visits children in index order, or, when
 * sortByZ is set on API 21 or later, grouped by ascending z with index order kept inside each
 * group. getBounds writes into one shared location array on every call.
 */
package viewtraversal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import views.BoundsJson;

public class ViewGroupWalker implements ViewTreeWalker {
    /**
     * Filled by getLocationOnScreen, with x at index 0 and y at index 1.
     */
    private final int[] location = new int[2];

    public ViewGroupWalker() {
    }

    private void traverseChildren(ViewGroup parentView, JSONObject ancestorAbsoluteBounds, ViewTreeWalker.ViewVisitor handler, boolean isAncestorObstructing) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            // Passing this walker lets the visitor descend into the child the same way.
            handler.visit(parentView.getChildAt(i), this, ancestorAbsoluteBounds, isAncestorObstructing);
        }
    }

    /**
     * View.getZ needs API 21; traverse only calls this method when SDK_INT is at least 21.
     */
    @TargetApi(21)
    private void traverseSortedByZ(ViewGroup parentView, JSONObject ancestorAbsoluteBounds, ViewTreeWalker.ViewVisitor handler, boolean isAncestorObstructing) {
        // Groups children by z value; Float keys match by value through equals.
        HashMap<Float, ArrayList<View>> zIndexToViewGroups = new HashMap();
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View child = parentView.getChildAt(i);
            ArrayList<View> views = zIndexToViewGroups.get(Float.valueOf(child.getZ()));
            if (views == null) {
                views = new ArrayList();
                zIndexToViewGroups.put(Float.valueOf(child.getZ()), views);
            }
            views.add(child);
        }
        ArrayList<Float> zIndexes = new ArrayList(zIndexToViewGroups.keySet());
        // An ascending sort visits lower z first. For example, children with z 2, 0 and 2 are
        // visited as the z-0 child, then both z-2 children in index order.
        Collections.sort(zIndexes);
        Iterator it = zIndexes.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ArrayList) zIndexToViewGroups.get((Float) it.next())).iterator();
            while (it2.hasNext()) {
                handler.visit((View) it2.next(), this, ancestorAbsoluteBounds, isAncestorObstructing);
            }
        }
    }

    @Override
    public JSONObject getBounds(View v) {
        // A null view gets the zero rectangle.
        if (v == null) {
            return BoundsJson.build(0, 0, 0, 0);
        }
        int width = v.getWidth();
        int height = v.getHeight();
        // Coordinates are on-screen, not relative to the parent; width and height are the laid-out
        // size.
        v.getLocationOnScreen(this.location);
        return BoundsJson.build(this.location[0], this.location[1], width, height);
    }

    @Override
    public void traverse(View v, JSONObject ancestorAbsoluteBounds, ViewTreeWalker.ViewVisitor handler, boolean sortByZ, boolean isAncestorObstructing) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            // Below API 21 this falls back to child order, even when sortByZ is requested.
            if (!sortByZ || Build.VERSION.SDK_INT < 21) {
                traverseChildren(viewGroup, ancestorAbsoluteBounds, handler, isAncestorObstructing);
            } else {
                traverseSortedByZ(viewGroup, ancestorAbsoluteBounds, handler, isAncestorObstructing);
            }
        }
    }
}
