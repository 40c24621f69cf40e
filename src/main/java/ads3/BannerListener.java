/*
 * Receives a shown banner's impression, size change and click notifications.
 */
package ads3;

public interface BannerListener {
    void onImpression();

    void onResize(int width, int height);

    void onClick();
}
