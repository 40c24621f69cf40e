/*
 * Ad icon view: an image loaded asynchronously from iconUrl through the ImageLoader singleton,
 * with an optional single-line black title laid along the image's bottom edge. The width and
 * height passed in only choose the centering rule and the title's bottom margin; nothing is built
 * when adInfo is null or the one-argument constructor is used.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Icon extends RelativeLayout {
    private AdInfo adInfo;
    private int width;
    private int height;

    public Icon(Context context) {
        super(context);
    }

    public Icon(Context context, AdInfo adInfo, int width, int height) {
        super(context);
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        buildContent(context);
    }

    private void buildContent(Context context) {
        if (adInfo == null) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Centering follows the longer side: 200x100 adds CENTER_HORIZONTAL, 100x200
        // CENTER_VERTICAL, equal sizes CENTER_IN_PARENT.
        if (width > height) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (width < height) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        ImageView icon = new ImageView(context);
        // A generated id lets the title align to the image's bottom.
        icon.setId(View.generateViewId());
        // An empty iconUrl leaves the image blank instead of requesting a load.
        if (!TextUtils.isEmpty(adInfo.iconUrl)) {
            ImageLoader.getInstance().display(icon, adInfo.iconUrl);
        }
        addView(icon, layoutParams);
        if (!TextUtils.isEmpty(adInfo.title)) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // For a tall area the title is lifted by half the surplus height: width 100, height
            // 160 gives (160 - 100) / 2 = 30 px.
            if (width < height) {
                layoutParams.bottomMargin = (height - width) / 2;
            }
            TextView title = new TextView(context);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.valueOf(strings.StringDecoder.decode(new byte[]{}, "")));
            title.setTextColor(Color.BLACK);
            title.setText(adInfo.title);
            addView(title, layoutParams);
        }
    }
}
