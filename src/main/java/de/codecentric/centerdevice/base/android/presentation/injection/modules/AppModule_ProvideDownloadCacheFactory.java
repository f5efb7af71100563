/*
 * Turns a DownloadCacheImpl into the DownloadCache binding. get() calls provideInstance, which
 * draws the implementation from its Provider, passes it through AppModule.provideDownloadCache and
 * then rejects a null result. The factory keeps only the module and the provider, so no cache
 * instance lives here.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadCacheFactory implements Factory<DownloadCache> {
  private final AppModule module;
  
  private final Provider<DownloadCacheImpl> downloadCacheProvider;
  
  public AppModule_ProvideDownloadCacheFactory(AppModule module, Provider<DownloadCacheImpl> downloadCacheProvider) {
    this.module = module;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public final DownloadCache get() {
    return provideInstance(module, downloadCacheProvider);
  }

  public static DownloadCache provideInstance(AppModule module, Provider<DownloadCacheImpl> downloadCacheProvider) {
    // The provider is asked on each invocation, so this factory adds no caching; any reuse depends
    // on the provider passed to create.
    return proxyProvideDownloadCache(module, downloadCacheProvider.get());
  }

  public static AppModule_ProvideDownloadCacheFactory create(AppModule module, Provider<DownloadCacheImpl> downloadCacheProvider) {
    return new AppModule_ProvideDownloadCacheFactory(module, downloadCacheProvider);
  }

  public static DownloadCache proxyProvideDownloadCache(AppModule instance, DownloadCacheImpl downloadCache) {
    // A null from provideDownloadCache fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloadCache(downloadCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
