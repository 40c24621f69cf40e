/*
 * Captures a WebPlayer plus the data, MIME type and encoding at construction, then passes them
 * unchanged to WebPlayer.loadData when run executes, so the load can be handed to any Runnable
 * executor.
 */
package ads.webview;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

final class LoadDataTask implements Runnable {
    final WebPlayer webPlayer;
    final String data;
    final String mimeType;
    final String encoding;

    LoadDataTask(WebPlayer webPlayer, String data, String mimeType, String encoding) {
        this.webPlayer = webPlayer;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    @Override
    public final void run() {
        webPlayer.loadData(data, mimeType, encoding);
    }
}
