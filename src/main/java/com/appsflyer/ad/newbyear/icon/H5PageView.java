/*
 * Full-screen ad page: a vertical layout with a colored top bar above a WebView that loads the
 * ad's url. When the ad style matches one fixed value, the bar is taller and holds a progress bar
 * that ProgressRunnable advances one step every 10 ms on the main-thread handler; reaching the
 * maximum sets rewarded and fires onReward. After that, tapping the reward row reports a reward
 * click, while the close image or a back press with no web history reports a close. Events leave
 * the view only through the one H5PageListener that IconOverlay installs with setH5Listener.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class H5PageView extends LinearLayout {
    /**
     * Package-visible so BackKeyListener can check and walk the browsing history.
     */
    WebView webView;
    private AdInfo adInfo;
    /**
     * Created only for the reward style and null otherwise; resetProgress and ProgressRunnable
     * check for that.
     */
    ProgressBar progressBar; // 进度条
    TextView progressLabel;
    H5PageListener listener;
    /**
     * Set by ProgressRunnable when the bar fills; RewardClickListener ignores taps until then, and
     * resetProgress leaves it as it is.
     */
    boolean rewarded = false;
    /**
     * Main-thread handler that drives the progress ticks; IconOverlay.remove clears its callbacks
     * and sets it to null so no further ticks are posted.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public interface H5PageListener {
        void onClose();
        void onRewardClick();
        void onReward();
    }

    public void setH5Listener(H5PageListener listener) {
        this.listener = listener;
    }

    /**
     * Each notifier does nothing when no listener is set, as before setH5Listener or after
     * IconOverlay.remove clears it.
     */
    final void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    final void notifyClick() {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    /**
     * Builds nothing: adInfo, the WebView and the bars all stay unset.
     */
    public H5PageView(Context context) {
        super(context);
    }

    /**
     * adInfo is stored before init because the top bar and the page URL are both read from it.
     */
    public H5PageView(Context context, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
        init(context);
    }

    /**
     * The top bar is added first so it sits above the WebView, which then fills the space below
     * it.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        buildTopBar(context);

        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 添加WebView
        webView = new WebView(context);
        addView(webView, contentLayoutParams);

        // 设置WebViewClient
        webView.setWebViewClient(new H5WebViewClient(this, context));
        // 设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
        // 启用JavaScript和DOM storage
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 加载网页
        webView.loadUrl(adInfo.url);
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * One shared tick instance; ProgressRunnable re-posts this same field to keep the chain going.
     */
    Runnable runnable = new ProgressRunnable(this);

    /**
     * The first tick is scheduled only for a positive duration and a live handler; remove() nulls
     * the handler, so no chain starts after that.
     */
    private void startProgress() {
        if (adInfo.duration > 0 && handler != null) {
            handler.postDelayed(runnable, 10);
        }
    }

    /**
     * Restarts the countdown from zero: pending ticks are dropped first so the old chain does not
     * keep running beside the new one, the label goes back to the full duration, and ticking
     * begins again. Returns at once when the style built no progress bar.
     */
    public void resetProgress() {
        if (progressBar == null || progressLabel == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        progressBar.setProgress(0);
        progressLabel.setText(strings.StringDecoder.decode(new byte[]{}, "") + adInfo.duration + strings.StringDecoder.decode(new byte[]{}, ""));
        startProgress();
    }

    private void buildTopBar(Context context) {
        // The reward style needs a 153 dp bar to fit the progress row placed 60 dp down; every
        // other style gets 63 dp.
        int topBarHeight = TextUtils.equals(adInfo.style, strings.StringDecoder.decode(new byte[]{}, "")) ? dip2px(context, 153) : dip2px(context, 63);
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topBarHeight);
        RelativeLayout headLayout = new RelativeLayout(context);
        headLayout.setBackgroundColor(Color.parseColor(strings.StringDecoder.decode(new byte[]{}, "")));
        addView(headLayout, headLayoutParams);

        // Close image pinned to the top-left corner with a 10 dp inset.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.leftMargin = dip2px(context, 10);
        lp.topMargin = dip2px(context, 10);
        ImageView closeIV = new ImageView(context);
        closeIV.setImageResource(R.drawable.acnewtreetop1);
        closeIV.setOnClickListener(new CloseClickListener(this));
        headLayout.addView(closeIV, lp);

        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = dip2px(context, 15);
        TextView titleTV = new TextView(context);
        titleTV.setText(strings.StringDecoder.decode(new byte[]{}, ""));
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTV.setTextColor(Color.WHITE);
        titleTV.setGravity(Gravity.CENTER);
        headLayout.addView(titleTV, lp);

        // The reward row (tap target, image, bar and label) exists only for this style; otherwise
        // progressBar and progressLabel stay null.
        if (TextUtils.equals(adInfo.style, strings.StringDecoder.decode(new byte[]{}, ""))) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dip2px(context, 60);
            ConstraintLayout constraintLayout = new ConstraintLayout(context);
            headLayout.addView(constraintLayout, lp);
            // The whole row is the reward tap target; RewardClickListener acts only once rewarded
            // is set.
            constraintLayout.setOnClickListener(new RewardClickListener(this));

            ConstraintLayout.LayoutParams imageIVLP = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            imageIVLP.topToTop = ConstraintSet.PARENT_ID;
            imageIVLP.rightToRight = ConstraintSet.PARENT_ID;
            imageIVLP.rightMargin = dip2px(context, 10);
            ImageView imageIV = new ImageView(context);
            imageIV.setId(View.generateViewId());
            imageIV.setImageResource(R.drawable.acnewtreetop3);
            constraintLayout.addView(imageIV, imageIVLP);

            // Width 0 with both left and right constraints stretches the bar from the 40 dp left
            // margin up to the image.
            ConstraintLayout.LayoutParams progressBarLP = new ConstraintLayout.LayoutParams(
                    0, dip2px(context, 15));
            progressBarLP.leftMargin = dip2px(context, 40);
            progressBarLP.rightMargin = dip2px(context, 10);
            progressBarLP.topToTop = imageIV.getId();
            progressBarLP.bottomToBottom = imageIV.getId();
            progressBarLP.rightToLeft = imageIV.getId();
            progressBarLP.leftToLeft = ConstraintSet.PARENT_ID;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // Each unit of duration becomes 100 ticks of 10 ms, i.e. one second: duration 15 gives
            // a max of 1500 and about 15 s to fill. For zero or negative durations the default max
            // stays and startProgress schedules nothing.
            if (adInfo.duration > 0) {
                progressBar.setMax((int) (adInfo.duration * 100));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.acnewtreeprogress1, null));
            constraintLayout.addView(progressBar, progressBarLP);

            ConstraintLayout.LayoutParams levelLP = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Label centered under the bar, 10 dp below it.
            levelLP.leftToLeft = progressBar.getId();
            levelLP.rightToRight = progressBar.getId();
            levelLP.topToBottom = progressBar.getId();
            levelLP.topMargin = dip2px(context, 10);
            progressLabel = new TextView(context);
            progressLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            progressLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            progressLabel.setTextColor(Color.WHITE);
            progressLabel.setText(strings.StringDecoder.decode(new byte[]{}, "") + adInfo.duration + strings.StringDecoder.decode(new byte[]{}, ""));
            constraintLayout.addView(progressLabel, levelLP);

            // Ticking starts as soon as the view is built, even before show(), which restarts it
            // through resetProgress.
            startProgress();
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, 10 dp is 27.5 + 0.5 = 28 px.
     */
    private int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);

    }
}
