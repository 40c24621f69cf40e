/*
 * A Runnable tied to a UnityPlayerActivity whose run method does nothing.
 */
package com.tree.acnewtree;

class EmptyTask implements Runnable {
    final UnityPlayerActivity activity;

    EmptyTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
