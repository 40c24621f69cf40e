/*
 * Checks the two fetchers against Android objects under Robolectric. The asset fetcher must open a
 * named asset as a stream from its start and make the stream unreadable after `cleanup()`. The
 * descriptor fetcher built by its factory must return the very descriptor it was given.
 */
package data.fetch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FetcherTest {
    /**
     * The fixed first eight bytes of every PNG file; matching them shows the stream starts at the
     * file's beginning.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    @Test
    public void assetStreamFetcherOpensTheAsset() throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        AssetStreamFetcher fetcher = new AssetStreamFetcher(assets, "images/android-logo-mask.png");
        InputStream in = fetcher.loadData();
        byte[] head = new byte[8];
        in.read(head);
        assertArrayEquals(PNG_SIGNATURE, head);
        fetcher.cleanup();
        // After `cleanup()` the same stream can no longer be read.
        assertThrows(IllegalStateException.class, in::read);
        // A missing asset ends in `IOException`.
        assertThrows(IOException.class, () -> new AssetStreamFetcher(assets, "missing.png").loadData());
    }

    // Robolectric does not move a descriptor's offset (the fetcher's isSupported() says as much), so only the hand-on
    // shows here.
    @Test
    public void parcelFileDescriptorFetcherHandsTheDescriptorOn() throws IOException {
        File file = File.createTempFile("save", ".dat");
        // `MODE_READ_ONLY` needs an existing file, which `createTempFile` provides; the test owns
        // the descriptor and closes it.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        DataFetcher<ParcelFileDescriptor> fetcher =
                new ParcelFileDescriptorFetcher.ParcelFileDescriptorFetcherFactory().build(descriptor);
        assertSame(descriptor, fetcher.loadData());
        descriptor.close();
    }
}
