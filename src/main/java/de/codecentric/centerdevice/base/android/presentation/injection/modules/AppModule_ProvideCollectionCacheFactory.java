/*
 * Maps the CollectionCache interface to CollectionCacheImpl for injection. Each get asks the
 * provider for an implementation, runs it through AppModule.provideCollectionCache and returns the
 * result once it is known to be non-null. The factory stores only the module and the provider, so
 * it holds no cache state of its own.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideCollectionCacheFactory implements Factory<CollectionCache> {
  private final AppModule module;

  private final Provider<CollectionCacheImpl> collectionCacheProvider;

  public AppModule_ProvideCollectionCacheFactory(
      AppModule module, Provider<CollectionCacheImpl> collectionCacheProvider) {
    this.module = module;
    this.collectionCacheProvider = collectionCacheProvider;
  }

  @Override
  public CollectionCache get() {
    return provideInstance(module, collectionCacheProvider);
  }

  public static CollectionCache provideInstance(
      AppModule module, Provider<CollectionCacheImpl> collectionCacheProvider) {
    // A new provider lookup happens on every call, so repeated gets share an instance only if
    // CollectionCacheImpl is scoped elsewhere.
    return proxyProvideCollectionCache(module, collectionCacheProvider.get());
  }

  public static AppModule_ProvideCollectionCacheFactory create(
      AppModule module, Provider<CollectionCacheImpl> collectionCacheProvider) {
    return new AppModule_ProvideCollectionCacheFactory(module, collectionCacheProvider);
  }

  public static CollectionCache proxyProvideCollectionCache(
      AppModule instance, CollectionCacheImpl collectionCache) {
    // A null return from the module method raises a NullPointerException here, so injected
    // CollectionCache fields are never null.
    return Preconditions.checkNotNull(
        instance.provideCollectionCache(collectionCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
