/*
 * Supplies the UploadCache by passing the UploadCacheImpl from its Provider to
 * AppModule.provideUploadCache. get() delegates to provideInstance, which resolves the
 * implementation and then calls the module through the static proxy. The proxy rejects a null
 * result. Each get() repeats the whole chain, as no value is kept in this class.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideUploadCacheFactory implements Factory<UploadCache> {
  private final AppModule module;

  /**
   * Resolved once per get() call, inside provideInstance.
   */
  private final Provider<UploadCacheImpl> uploadCacheProvider;

  public AppModule_ProvideUploadCacheFactory(
      AppModule module, Provider<UploadCacheImpl> uploadCacheProvider) {
    this.module = module;
    this.uploadCacheProvider = uploadCacheProvider;
  }

  @Override
  public UploadCache get() {
    return provideInstance(module, uploadCacheProvider);
  }

  public static UploadCache provideInstance(
      AppModule module, Provider<UploadCacheImpl> uploadCacheProvider) {
    return proxyProvideUploadCache(module, uploadCacheProvider.get());
  }

  public static AppModule_ProvideUploadCacheFactory create(
      AppModule module, Provider<UploadCacheImpl> uploadCacheProvider) {
    return new AppModule_ProvideUploadCacheFactory(module, uploadCacheProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null; the
   * uploadCache argument itself is not checked here.
   */
  public static UploadCache proxyProvideUploadCache(
      AppModule instance, UploadCacheImpl uploadCache) {
    return Preconditions.checkNotNull(
        instance.provideUploadCache(uploadCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
