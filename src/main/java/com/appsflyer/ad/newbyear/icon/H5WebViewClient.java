/*
 * Intercepts link navigations inside the ad WebView: URLs starting with any of three fixed
 * prefixes are handed to the system as an Intent carrying the URL as data instead of loading in
 * the page. Everything else, and any failure while building or starting the Intent, falls back to
 * default WebView handling.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

class H5WebViewClient extends WebViewClient {
    private final Context context;
    private final H5PageView owner;

    H5WebViewClient(H5PageView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = null;
        try {
            url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.startsWith(strings.StringDecoder.decode(new byte[]{}, "")) ||
                    url.startsWith(strings.StringDecoder.decode(new byte[]{}, "")) ||
                    url.startsWith(strings.StringDecoder.decode(new byte[]{}, ""))
            )) {
                // Started from the context given at construction; IconOverlay passes an Activity,
                // so no new-task flag is required.
                Intent intent = new Intent(strings.StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                // Returning true tells the WebView the navigation is handled and must not load.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
