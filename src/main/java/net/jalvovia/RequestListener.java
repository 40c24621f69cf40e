package net.jalvovia;

// Callbacks of one request, by its request code.
public interface RequestListener<T> {
    void onStart(int requestCode);

    void onSuccess(int requestCode, Response<T> response);

    void onFailure(int requestCode, Response<T> response);

    void onFinish(int requestCode);
}
