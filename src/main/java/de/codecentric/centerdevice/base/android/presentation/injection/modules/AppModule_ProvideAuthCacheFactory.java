/*
 * Binds the AuthCache interface to an AuthCacheImpl. Each get pulls an implementation from the
 * provider, hands it to AppModule.provideAuthCache and checks the result for null before returning
 * it. The module is held for the factory's life and used by every call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache;
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideAuthCacheFactory implements Factory<AuthCache> {
  private final AppModule module;

  private final Provider<AuthCacheImpl> authCacheProvider;

  public AppModule_ProvideAuthCacheFactory(
      AppModule module, Provider<AuthCacheImpl> authCacheProvider) {
    this.module = module;
    this.authCacheProvider = authCacheProvider;
  }

  @Override
  public AuthCache get() {
    return provideInstance(module, authCacheProvider);
  }

  public static AuthCache provideInstance(
      AppModule module, Provider<AuthCacheImpl> authCacheProvider) {
    // The provider is asked again on each call; whether that yields one shared AuthCacheImpl
    // depends on how that type is bound, not on this factory.
    return proxyProvideAuthCache(module, authCacheProvider.get());
  }

  public static AppModule_ProvideAuthCacheFactory create(
      AppModule module, Provider<AuthCacheImpl> authCacheProvider) {
    return new AppModule_ProvideAuthCacheFactory(module, authCacheProvider);
  }

  public static AuthCache proxyProvideAuthCache(
      AppModule instance, AuthCacheImpl authCache) {
    // A null from provideAuthCache ends in a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideAuthCache(authCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
