/*
 * Callbacks for a shown ad's impression, click, error and close events.
 */
package ads3;

public interface AdCallback {
    void onImpression();

    void onClick();

    void onError(AdError error);

    void onClose();
}
