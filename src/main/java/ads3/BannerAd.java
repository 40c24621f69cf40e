package ads3;

import android.view.ViewGroup;

public interface BannerAd extends Ad {
    /**
     * Shows the banner in the given container.
     *
     * @param container The container to show the banner in.
     * @param listener  The listener for monitoring banners status change.
     */
    void showIn(ViewGroup container, BannerListener listener);

    boolean isLoaded();

    boolean isExpired();

    int getAdHeight();

    int getAdWidth();
}
