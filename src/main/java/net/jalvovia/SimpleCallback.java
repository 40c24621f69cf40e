/*
 * Implements onStart, onSuccess, onFailure and onFinish as no-ops, so a subclass overrides only
 * the callbacks it needs.
 */
package net.jalvovia;

public abstract class SimpleCallback<T> implements RequestListener<T> {
    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, Response<T> response) {

    }

    @Override
    public void onFailure(int requestCode, Response<T> response) {

    }

    @Override
    public void onFinish(int requestCode) {

    }
}
