/*
 * Hands out a ParcelFileDescriptor that is seeked back to offset zero on every load, so each
 * reader starts at the beginning of the file. The nested factory wraps a given descriptor in a new
 * fetcher, and the fetcher passes the seek to a private rewinder that holds that descriptor.
 * cleanup does nothing, so the descriptor stays open after a load.
 */
package data.fetch;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * A DataFetcher that hands out a local {@link ParcelFileDescriptor}, rewound to its start.
 */
public final class ParcelFileDescriptorFetcher implements DataFetcher<ParcelFileDescriptor> {
  private final FileDescriptorRewinder rewinder;

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static final class ParcelFileDescriptorFetcherFactory implements DataFetcher.DataFetcherFactory<ParcelFileDescriptor> {

    @NonNull
    @Override
    public DataFetcher<ParcelFileDescriptor> build(@NonNull ParcelFileDescriptor m) {
      return new ParcelFileDescriptorFetcher(m);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
      return ParcelFileDescriptor.class;
    }
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public ParcelFileDescriptorFetcher(ParcelFileDescriptor parcelFileDescriptor) {
    rewinder = new FileDescriptorRewinder(parcelFileDescriptor);
  }

  /**
   * Callers check this before building a fetcher, because the constructor and loadData are limited
   * to API 21 and above.
   */
  public static boolean isSupported() {
    // Needs API 21 and is turned off when running under Robolectric.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        && !"robolectric".equals(Build.FINGERPRINT);
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public ParcelFileDescriptor loadData() throws IOException {
    return rewinder.rewindAndGet();
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }


  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  private static final class FileDescriptorRewinder {

    private final ParcelFileDescriptor descriptor;

     FileDescriptorRewinder(ParcelFileDescriptor descriptor) {
      this.descriptor = descriptor;
    }

     ParcelFileDescriptor rewindAndGet() throws IOException {
      try {
        // lseek moves the file offset of the underlying descriptor, so any position left by an
        // earlier reader is discarded; its ErrnoException is rethrown as IOException to fit the
        // loadData signature.
        Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
      } catch (ErrnoException e) {
        throw new IOException(e);
      }
      return descriptor;
    }
  }
}
