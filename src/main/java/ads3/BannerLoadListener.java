/*
 * Load listener specialised to deliver a BannerAd on success or an error.
 */
package ads3;

public interface BannerLoadListener extends AdLoadListener<BannerAd> {
}
