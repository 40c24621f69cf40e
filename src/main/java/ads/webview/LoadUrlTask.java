/*
 * Stores a WebPlayer and a URL and, when run, calls loadUrl with that URL, deferring the
 * navigation to whoever executes the Runnable.
 */
package ads.webview;

import com.unity3d.splash.services.ads.webplayer.WebPlayer;

final class LoadUrlTask implements Runnable {
    final WebPlayer webPlayer;
    final String url;
    
    LoadUrlTask(WebPlayer webPlayer, String url) {
        this.webPlayer = webPlayer;
        this.url = url;
    }
    
    @Override
    public final void run() {
        webPlayer.loadUrl(url);
    }
}
