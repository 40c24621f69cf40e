package com.tree.acnewtree;

// Passes uncaught exceptions on to the previous handler unless the app treats them as GMS exceptions.
class GmsExceptionFilterHandler implements Thread.UncaughtExceptionHandler {
    final App app;
    final Thread.UncaughtExceptionHandler defaultHandler;

    GmsExceptionFilterHandler(App app, Thread.UncaughtExceptionHandler handler) {
        this.app = app;
        this.defaultHandler = handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!this.app.isGMSException(thread, ex)) {
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }
}
