package app.installreferrer;

/**
 * Callback for referrer.
 */
public interface ReferrerListener {
    void onReferrer(String referrer);
}
