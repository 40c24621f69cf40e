/*
 * LRU memory cache of bitmaps keyed by URL, sized in kilobytes to match the kilobyte budget
 * ImageLoader passes in.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache extends LruCache<String, Bitmap> {
    private final ImageLoader loader;

    BitmapCache(ImageLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Row bytes times height is the pixel buffer size: a 100x100 ARGB bitmap has 400 row
        // bytes, so 40000 bytes, or 39 KB.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
