/*
 * Contract for walking a view tree: getBounds gives a view's bounds as JSON, and traverse feeds
 * views to a visitor, which also receives the walker to use for going deeper.
 */
package viewtraversal;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {

    interface ViewVisitor {
        void visit(View view, ViewTreeWalker viewTreeWalker, JSONObject ancestorAbsoluteBounds, boolean isAncestorObstructing);
    }

    JSONObject getBounds(View view);

    void traverse(View view, JSONObject ancestorAbsoluteBounds, ViewVisitor handler, boolean sortByZ, boolean isAncestorObstructing);

}
