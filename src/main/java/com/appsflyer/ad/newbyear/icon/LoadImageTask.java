/*
 * Background job that tags the target view with its URL, downloads the bitmap and posts a
 * BitmapDisplayRunnable to the main thread, which shows it only if the tag still matches.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

class LoadImageTask implements Runnable {
    final ImageView imageView;
    final String url;
    final ImageLoader loader;

    LoadImageTask(ImageLoader loader, ImageView imageView, String url) {
        this.loader = loader;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        // Tagging before the download lets a later task for the same view replace the tag, so this
        // result is then dropped.
        imageView.setTag(url);
        Bitmap bitmap = loader.download(url);
        Handler handler = new Handler(Looper.getMainLooper());
        // A failed download posts null, which BitmapDisplayRunnable ignores.
        handler.post(new BitmapDisplayRunnable(this, bitmap));
    }
}
