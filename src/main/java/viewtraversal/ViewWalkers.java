/*
 * Builds one ViewGroupWalker and a RootViewWalker that delegates to it. The field rootWalker holds
 * the ViewGroupWalker, so getRootWalker returns the RootViewWalker and getViewGroupWalker returns
 * the ViewGroupWalker.
 */
package viewtraversal;

public class ViewWalkers {

    private final ViewGroupWalker rootWalker;

    private final RootViewWalker viewGroupWalker;

    public ViewWalkers() {
        this.rootWalker = new ViewGroupWalker();
        this.viewGroupWalker = new RootViewWalker(this.rootWalker);
    }

    public ViewTreeWalker getRootWalker() {
        return this.viewGroupWalker;
    }

    public ViewTreeWalker getViewGroupWalker() {
        return this.rootWalker;
    }
}
