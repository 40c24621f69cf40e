/*
 * Holds the opened resource in a field between loadData and cleanup, while subclasses supply open
 * and close. cleanup closes it at most once, ignores any close failure and clears the field, so a
 * repeated cleanup does nothing. Call cleanup before loading again, because a second loadData
 * replaces the held resource and only the latest one is closed.
 */
package data.fetch;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Opens an asset on loadData and closes it on cleanup.
 */
public abstract class AssetFetcherBase<T> implements DataFetcher<T> {
  private final AssetManager assetManager;
  private final String assetPath;
  private T data;

  public AssetFetcherBase(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @NonNull
  @Override
  public T loadData() throws IOException {
    data = open(assetManager, assetPath);
    return data;
  }

  @Override
  public void cleanup() {
    if (data == null) {
      return;
    }
    try {
      close(data);
    } catch (IOException ignored) {
      // Nothing more can be done with it.
    }
    data = null;
  }

  protected abstract T open(AssetManager assetManager, String assetPath) throws IOException;

  protected abstract void close(T data) throws IOException;

  @NonNull
  public abstract Class<T> getDataClass();
}
