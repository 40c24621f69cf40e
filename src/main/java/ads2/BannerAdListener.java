/*
 * Forwards AppLovin MAX banner callbacks to the AdEventListener held by BannerAdManager, mapping
 * hidden to closed and displayed to show. Every forwarded event passes an empty string as the unit
 * id, not the MAX ad's id. A load failure also sets the manager's loadFailed flag, which turns the
 * next showBannerAd call into a recycle and reload instead of a show. The expanded, collapsed and
 * display-failed callbacks do nothing.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;

/**
 * 横幅广告监听
 */
class BannerAdListener implements MaxAdViewAdListener {

    private final BannerAdManager manager;

    /**
     * 横幅广告加载成功
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The listener field is read at callback time and may never have been set, so every
        // forward is null-checked.
        if (manager.listener != null) {
            manager.listener.onAdLoaded("");
        }
    }

    /**
     * 横幅广告加载失败
     *
     * @param s        广告位id
     * @param maxError 错误信息
     */
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Set before the listener is notified; only loadAd clears it again, when a new load
        // attempt starts.
        manager.loadFailed = true;
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (manager.listener != null) {
            manager.listener.onAdLoadFailed("");
        }
    }

    /**
     * 横幅广告被点击
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {
        if(manager.listener != null) {
            manager.listener.onAdClicked("");
        }
    }

    /**
     * 横幅广告被隐藏
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        if(manager.listener != null) {
            manager.listener.onAdClosed("");
        }
    }

    /**
     * 横幅广告展开
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    /**
     * 横幅广告折叠
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    /**
     * 广告展示失败
     *
     * @param maxAd    广告实体类
     * @param maxError 错误信息
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    /**
     * 横幅广告展示
     *
     * @param maxAd 广告实体类
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if(manager.listener != null) {
            manager.listener.onAdShow("");
        }
    }

    /**
     * Keeps the manager so callbacks reach its package-private loadFailed and listener fields.
     */
    BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }
}
