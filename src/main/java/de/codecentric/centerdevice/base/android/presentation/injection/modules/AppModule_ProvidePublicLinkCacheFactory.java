/*
 * Supplies PublicLinkCache: a PublicLinkCacheImpl comes from its Provider and goes through
 * AppModule.providePublicLinkCache, and the result is returned only when it is non-null. The
 * factory stores just the module and the provider, both final, so each get() follows the same
 * route with the same collaborators.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvidePublicLinkCacheFactory implements Factory<PublicLinkCache> {
  private final AppModule module;
  
  private final Provider<PublicLinkCacheImpl> publicLinkCacheProvider;
  
  public AppModule_ProvidePublicLinkCacheFactory(AppModule module, Provider<PublicLinkCacheImpl> publicLinkCacheProvider) {
    this.module = module;
    this.publicLinkCacheProvider = publicLinkCacheProvider;
  }

  @Override
  public final PublicLinkCache get() {
    return provideInstance(module, publicLinkCacheProvider);
  }

  public static PublicLinkCache provideInstance(AppModule module, Provider<PublicLinkCacheImpl> publicLinkCacheProvider) {
    // Because each call resolves through the provider, any scoping or reuse is set by the provider
    // handed to create, not here.
    return proxyProvidePublicLinkCache(module, publicLinkCacheProvider.get());
  }

  public static AppModule_ProvidePublicLinkCacheFactory create(AppModule module, Provider<PublicLinkCacheImpl> publicLinkCacheProvider) {
    return new AppModule_ProvidePublicLinkCacheFactory(module, publicLinkCacheProvider);
  }

  public static PublicLinkCache proxyProvidePublicLinkCache(AppModule instance,
      PublicLinkCacheImpl publicLinkCache) {
    // A null from providePublicLinkCache throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePublicLinkCache(publicLinkCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
