/*
 * Holds the arguments for one WebPlayer.loadDataWithBaseURL call and makes that call only when run
 * is invoked, so the load can be scheduled as a Runnable.
 */
package ads.webview;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

final class LoadDataWithBaseUrlTask implements Runnable {
    final WebPlayer webPlayer;
    final String baseUrl;
    final String data;
    final String mimeType;
    final String encoding;
    
    LoadDataWithBaseUrlTask(WebPlayer webPlayer, String baseUrl, String data, String mimeType, String encoding) {
        this.webPlayer = webPlayer;
        this.baseUrl = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }
    
    @Override
    public final void run() {
        // The fifth argument is always null; only the four captured values differ between tasks.
        webPlayer.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
    }
}
