/*
 * Maps the DocumentCache interface to DocumentCacheImpl for the Dagger graph. Each get resolves an
 * implementation from the provider, passes it to AppModule.provideDocumentCache and returns the
 * module's answer after a null check. The module and the provider are set once in the constructor,
 * and no cached instance is kept here.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideDocumentCacheFactory implements Factory<DocumentCache> {
  private final AppModule module;

  private final Provider<DocumentCacheImpl> documentCacheProvider;

  public AppModule_ProvideDocumentCacheFactory(
      AppModule module, Provider<DocumentCacheImpl> documentCacheProvider) {
    this.module = module;
    this.documentCacheProvider = documentCacheProvider;
  }

  @Override
  public DocumentCache get() {
    return provideInstance(module, documentCacheProvider);
  }

  public static DocumentCache provideInstance(
      AppModule module, Provider<DocumentCacheImpl> documentCacheProvider) {
    // A new lookup happens per call; callers share one cache object only if DocumentCacheImpl is
    // scoped elsewhere.
    return proxyProvideDocumentCache(module, documentCacheProvider.get());
  }

  public static AppModule_ProvideDocumentCacheFactory create(
      AppModule module, Provider<DocumentCacheImpl> documentCacheProvider) {
    return new AppModule_ProvideDocumentCacheFactory(module, documentCacheProvider);
  }

  public static DocumentCache proxyProvideDocumentCache(
      AppModule instance, DocumentCacheImpl documentCache) {
    // A null from provideDocumentCache throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        instance.provideDocumentCache(documentCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
