/*
 * Builds DownloadDataStoreFactory objects for Dagger from four providers: the download cache, the
 * document cache, the service manager and the file data utilities. The constructor only stores the
 * providers. Nothing is resolved until get runs and passes them to the static provideInstance.
 * That method asks each provider once and hands the results to the constructor.
 */
package de.codecentric.centerdevice.base.android.data.repository.downloaddatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

public final class DownloadDataStoreFactory_Factory implements Factory<DownloadDataStoreFactory> {
  private final Provider<DownloadCache> downloadCacheProvider;

  private final Provider<DocumentCache> documentCacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<FileDataUtils> fileDataUtilsProvider;

  /**
   * Keeps the providers unresolved, so lookup of the dependencies waits until get is called rather
   * than happening while the object graph is wired.
   */
  public DownloadDataStoreFactory_Factory(Provider<DownloadCache> downloadCacheProvider,
      Provider<DocumentCache> documentCacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    this.downloadCacheProvider = downloadCacheProvider;
    this.documentCacheProvider = documentCacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.fileDataUtilsProvider = fileDataUtilsProvider;
  }

  @Override
  public DownloadDataStoreFactory get() {
    // Delegates to the static method so that Dagger and direct callers share one construction
    // path.
    return provideInstance(downloadCacheProvider, documentCacheProvider, serviceManagerProvider,
        fileDataUtilsProvider);
  }

  public static DownloadDataStoreFactory provideInstance(
      Provider<DownloadCache> downloadCacheProvider, Provider<DocumentCache> documentCacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    // Resolves all four providers afresh on every call, in constructor order: download cache,
    // document cache, service manager, file utilities. Whether those are the same objects each
    // time depends on how the providers are scoped.
    return new DownloadDataStoreFactory(downloadCacheProvider.get(), documentCacheProvider.get(),
        serviceManagerProvider.get(), fileDataUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. Unlike the no-argument mapper
   * factories, there is no shared instance, because each factory holds its own providers.
   */
  public static DownloadDataStoreFactory_Factory create(
      Provider<DownloadCache> downloadCacheProvider, Provider<DocumentCache> documentCacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    return new DownloadDataStoreFactory_Factory(downloadCacheProvider, documentCacheProvider,
        serviceManagerProvider, fileDataUtilsProvider);
  }
}
