/*
 * A concrete lifecycle listener that adds nothing, keeping every callback a no-op.
 */
package com.tree.acnewtree;

public class AppLifecycleAdapter extends AppLifecycleListener {
}
