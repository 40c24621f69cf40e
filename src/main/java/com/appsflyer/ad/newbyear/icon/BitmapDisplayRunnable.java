/*
 * Runs on the main thread after a download and both shows the bitmap and writes it to the disk
 * cache.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;

class BitmapDisplayRunnable implements Runnable {
    private final Bitmap bitmap;
    private final LoadImageTask task;

    BitmapDisplayRunnable(LoadImageTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            String targetUrl = (String) task.imageView.getTag();
            // The view's tag holds the URL of the last load task started for it, so a view since
            // reused for another URL does not get this image.
            if (task.url.equals(targetUrl)) {
                task.imageView.setImageBitmap(bitmap);
                task.loader.saveToDisk(task.url, bitmap);
            }
        }
    }
}
