/*
 * Opens a packaged asset as a raw InputStream and closes it again, supplying the open and close
 * steps and the data class that the base fetcher works with.
 */
package data.fetch;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcherBase<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected InputStream open(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }
}
