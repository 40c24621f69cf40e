package data.fetch;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Loads one piece of data; cleanup releases what loadData opened.
 */
public interface DataFetcher<T> {

  @NonNull
  T loadData() throws IOException;

  void cleanup();

  /**
   * Builds a fetcher for a model.
   */
  interface DataFetcherFactory<T> {

    @NonNull
    DataFetcher<T> build(@NonNull T model);

    @NonNull
    Class<T> getDataClass();
  }
}
