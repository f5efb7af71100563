/*
 * Binds FolderCache to a FolderCacheImpl. The implementation comes from a Provider and goes
 * through AppModule.provideFolderCache, and the result is null-checked before get() or
 * provideInstance returns it. Only the module and the provider are stored, and both are fixed at
 * construction.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideFolderCacheFactory implements Factory<FolderCache> {
  private final AppModule module;
  
  /**
   * Typed to the implementation class, while get() returns the FolderCache interface; the module
   * method produces the interface-typed value.
   */
  private final Provider<FolderCacheImpl> folderCacheProvider;
  
  public AppModule_ProvideFolderCacheFactory(AppModule module, Provider<FolderCacheImpl> folderCacheProvider) {
    this.module = module;
    this.folderCacheProvider = folderCacheProvider;
  }

  @Override
  public final FolderCache get() {
    return provideInstance(module, folderCacheProvider);
  }

  public static FolderCache provideInstance(AppModule module, Provider<FolderCacheImpl> folderCacheProvider) {
    return proxyProvideFolderCache(module, folderCacheProvider.get());
  }

  public static AppModule_ProvideFolderCacheFactory create(AppModule module, Provider<FolderCacheImpl> folderCacheProvider) {
    return new AppModule_ProvideFolderCacheFactory(module, folderCacheProvider);
  }

  public static FolderCache proxyProvideFolderCache(AppModule instance, FolderCacheImpl folderCache) {
    // A null from provideFolderCache throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFolderCache(folderCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
