/*
 * Singleton that keeps one banner ad and places it on the host screen. attach stores the activity
 * and container, starts a load and sizes the banner to the full screen width with height
 * width/6.4; showBannerAd then adds the view and starts auto refresh. withAdUnitId changes the
 * unit and posts HideBannerTask, which recycles the banner and reloads. The BannerAd and its unit
 * id are static, so a banner built for the same unit is reused, and loadFailed from
 * BannerAdListener turns the next show into a recycle and reload.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.max.BannerAd;
import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

/**
 * 横幅广告管理类
 */
public class BannerAdManager {
    private static final BannerAdManager INSTANCE = new BannerAdManager();
    private String adUnitId = "";
    private Activity activity = null;
    private ViewGroup container = null;
    /**
     * Static, so the banner outlives attach calls from other activities; loadAd compares
     * bannerUnitId with adUnitId to decide whether to build a new one.
     */
    private  static BannerAd bannerAd;
    private static String bannerUnitId;
    /**
     * Pixel size used for the banner's layout params; both stay zero until attach runs.
     */
    private int width;
    private int height;
    /**
     * Package-private so BannerAdListener can set it when a load fails.
     */
    boolean loadFailed = false;

    /**
     * 私有化构造方法
     */
    private BannerAdManager() {
    }

    /**
     * 广告可用
     *
     * @return 是否可用
     */
    private boolean isAvailable() {

        // Only attach sets activity, so before the first attach both hide and show skip loading
        // and showing.
        return activity != null;
    }

    /**
     * 获取单例
     *
     * @return 当前类本身
     */
    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // A unit id equal to this decoded constant is refused and logged, the same way as an empty
        // one.
        if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // A missing or finishing activity cannot host a new banner, so no load starts.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Cleared before the reuse check, so an existing banner for the same unit becomes showable
        // again without a new load.
        loadFailed = false;
        // bannerAd is never set back to null in this class, so once built it is rebuilt only when
        // the unit id changes.
        if( bannerAd != null && TextUtils.equals(bannerUnitId, adUnitId) )
            return;

        bannerAd = new BannerAd(adUnitId, activity);
        bannerUnitId = adUnitId;
        // Each new BannerAd gets a listener bound to this manager, so its callbacks update
        // loadFailed and reach whatever listener is set then.
        bannerAd.setListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }

    AdEventListener listener = null;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * 设置广告位id
     *
     * @param unitId 广告位id
     * @return 当前类本身
     */
    public BannerAdManager withAdUnitId(String unitId) {
        // Empty ids are ignored and the current unit stays in place.
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // Repeating the current id posts nothing, so repeated calls do not recycle the banner.
        if (TextUtils.equals(unitId, adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        adUnitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The recycle and reload run later on the AppStateHolder handler; because the new id
        // differs from bannerUnitId, loadAd builds a fresh BannerAd.
        AppStateHolder.getHandler().post(new HideBannerTask(this));
        return this;
    }

    /**
     * 设置广告位id
     *
     * @param unitId 广告位id
     * @return 当前类本身
     */
    public BannerAdManager withAdUnitIdOnly(String unitId) {
        // Stores the id with no checks and no reload; it takes effect at the next attach or
        // hideBannerAd.
        adUnitId = unitId;
        return this;
    }

    /**
     * 设置广告监听
     *
     * @param adEventListener 广告监听
     * @return 当前类本身
     */
    public BannerAdManager withListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
        return this;
    }

    /**
     * 隐藏广告
     */
    public void hideBannerAd() {
        // Recycles the current banner, then reloads only if attach has supplied an activity.
        if( bannerAd != null ) {
            bannerAd.recycle();
        }

        if (isAvailable()) {
            loadAd();
        }
    }

    /**
     * 展示广告
     *
     * @param position 位置（未使用）
     */
    public void showBannerAd(int position) {
        // A failed banner is not shown: it is recycled and loaded again, and the caller must call
        // showBannerAd again later.
        if (loadFailed) {
            hideBannerAd();
            return;
        }

        if (bannerAd != null && isAvailable()) {
            // A view that already has a parent is on screen, so returning here keeps repeated
            // calls from adding it twice or restarting refresh.
            if (bannerAd.getView().getParent() != null) {
                return;
            }

            if (container != null) {
                if (container instanceof FrameLayout) {
                    // 80 is Gravity.BOTTOM, so the banner sits at the bottom of a FrameLayout
                    // container.
                    position = 80;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, position);
                    container.addView(bannerAd.getView(), params);
                } else if (container instanceof RelativeLayout) {
                    // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, pinning the banner to the
                    // container's bottom edge.
                    position = 12;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    params.addRule(position);
                    container.addView(bannerAd.getView(), params);
                } else {
                    // For any other container type the container is not used; the banner goes over
                    // the activity content, bottom-centred.
                    position = 80;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    params.bottomMargin = 0;
                    params.gravity = position | Gravity.CENTER_HORIZONTAL;
                    activity.addContentView(bannerAd.getView(), params);
                }
            } else {
                // With no container the banner is likewise added over the activity content at the
                // bottom centre.
                position = 80;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = position | Gravity.CENTER_HORIZONTAL;
                activity.addContentView(bannerAd.getView(), params);
            }
            // Auto refresh starts only after the view has been attached.
            bannerAd.startAutoRefresh();
        }
    }

    /**
     * 依附页面容器
     *
     * @param host  页面上下文
     * @param group 页面容器
     */
    public void attach(Activity host, ViewGroup group) {
        activity = host;
        container = group;
        loadAd();
        // For example, a 1080 px wide screen gives a height of (int)(1080 / 6.4) = 168 px.
        width = host.getResources().getDisplayMetrics().widthPixels;
        // 高度按宽度的 1/6.4 计算
        height =(int) (width / 6.4f);
    }
}
