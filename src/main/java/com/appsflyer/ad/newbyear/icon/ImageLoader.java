/*
 * Lazily created singleton that loads bitmaps by URL in three tiers: an in-memory LRU cache, files
 * in the app's external pictures directory named by a hex digest of the URL, and finally an HTTP
 * download on one background thread. display() checks the first two on the calling thread; on a
 * miss it submits a LoadImageTask, whose result BitmapDisplayRunnable posts back to the main
 * thread, shows and writes to disk. Downloaded bitmaps enter the memory cache only on a later disk
 * hit.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads2.AppContextHelper;

public class ImageLoader {
    private final LruCache<String, Bitmap> memoryCache;
    private final File cacheDir;
    private final ExecutorService executorService;

    private static ImageLoader instance = null;
    private static String TAG = strings.StringDecoder.decode(new byte[]{}, "");

    private ImageLoader() {
        // The budget is one eighth of the heap limit in KB, matching BitmapCache.sizeOf: a 256 MB
        // limit gives 262144 KB and a 32768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        memoryCache = new BitmapCache(this, cacheSize);
        cacheDir = AppContextHelper.getContext().
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // One worker thread, so downloads run one at a time in submission order.
        executorService = Executors.newFixedThreadPool(1);
    }

    /**
     * Created on first call and reused after that.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }


    private Bitmap getFromMemory(String url) {
        return memoryCache.get(url);
    }

    private void putToMemory(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
    }

    /**
     * Returns null when the file is missing, cannot be read or decoded, or the name cannot be
     * hashed.
     */
    private Bitmap loadFromDisk(String url) {
        try {
            String fileName = encode(url);
            File file = new File(cacheDir, fileName);
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Hex digest of the URL, used as the cache file name
    private String encode(String input) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(strings.StringDecoder.decode(new byte[]{}, ""));
        byte[] hash = digest.digest(input.getBytes(strings.StringDecoder.decode(new byte[]{}, "")));
        StringBuilder hexString = new StringBuilder(2 * hash.length);
        for (byte b : hash) {
            // Integer.toHexString gives one digit below 0x10, e.g. 0x0A gives a, so those bytes
            // get an extra prefix appended first.
            if ((0xFF & b) < 0x10) {
                hexString.append(strings.StringDecoder.decode(new byte[]{}, ""));
            }
            hexString.append(Integer.toHexString(0xFF & b));
        }
        return hexString.toString();
    }

    /**
     * Returns null for a non-200 response, an I/O error or an undecodable body; connect and read
     * each time out after 5 seconds.
     */
    final Bitmap download(String url) {
        InputStream inputStream = null;
        URL urlObj = null;
        HttpURLConnection connection = null;
        try {
            urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            connection.setRequestMethod(strings.StringDecoder.decode(new byte[]{}, ""));
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                // Decoding finishes before the finally block disconnects, so the whole body is
                // read first.
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Overwrites any file already cached for that URL; PNG is lossless, so the quality value of
     * 100 has no effect.
     */
    final void saveToDisk(String url, Bitmap bitmap) {
        try {
            String fileName = encode(url);
            File file = new File(cacheDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shutdownNow interrupts a running download and discards queued ones.
     */
    public void shutdown() {
        if (!executorService.isShutdown()) {
            executorService.shutdownNow();
        }
    }

    private void submitLoad(ImageView imageView, String url) {
        executorService.submit(new LoadImageTask(this, imageView, url));
    }

    // Looks in the memory cache, then on disk, then downloads
    public void display(ImageView imageView, String url) {
        // A memory hit sets the image at once on the caller's thread.
        Bitmap bitmap = getFromMemory(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            Log.i(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The disk read and decode also run on the calling thread; a disk hit is promoted to the
        // memory cache.
        bitmap = loadFromDisk(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            putToMemory(url, bitmap);
            Log.i(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // On a miss the view keeps its current image until the download finishes.
        submitLoad(imageView, url);
        Log.i(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
    }
}
