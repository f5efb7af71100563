/*
 * Supplies GroupCache by pulling a GroupCacheImpl from its Provider and passing it to
 * AppModule.provideGroupsCache, with a null check on the outcome. The static methods let the same
 * path run without a factory instance, while get() runs it with the stored module and provider.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideGroupsCacheFactory implements Factory<GroupCache> {
  private final AppModule module;
  
  private final Provider<GroupCacheImpl> groupCacheProvider;
  
  public AppModule_ProvideGroupsCacheFactory(AppModule module, Provider<GroupCacheImpl> groupCacheProvider) {
    this.module = module;
    this.groupCacheProvider = groupCacheProvider;
  }

  @Override
  public final GroupCache get() {
    return provideInstance(module, groupCacheProvider);
  }

  public static GroupCache provideInstance(AppModule module, Provider<GroupCacheImpl> groupCacheProvider) {
    // Each call fetches afresh from the provider; whether the same GroupCacheImpl comes back
    // depends on that provider.
    return proxyProvideGroupsCache(module, groupCacheProvider.get());
  }

  public static AppModule_ProvideGroupsCacheFactory create(AppModule module, Provider<GroupCacheImpl> groupCacheProvider) {
    return new AppModule_ProvideGroupsCacheFactory(module, groupCacheProvider);
  }

  public static GroupCache proxyProvideGroupsCache(AppModule instance, GroupCacheImpl groupCache) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideGroupsCache(groupCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
