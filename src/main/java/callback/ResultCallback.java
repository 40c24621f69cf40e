package callback;

/**
 * A yes-or-no answer that comes later.
 */
public interface ResultCallback {
    void onResult(boolean result);
}
