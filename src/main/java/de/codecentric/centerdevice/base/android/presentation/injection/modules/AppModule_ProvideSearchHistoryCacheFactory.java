/*
 * Supplies SearchHistoryCache by taking a SearchHistoryCacheImpl from its Provider and handing it
 * to AppModule.provideSearchHistoryCache. Control passes from get() to provideInstance to
 * proxyProvideSearchHistoryCache, and the last step throws rather than return null.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache;
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideSearchHistoryCacheFactory implements Factory<SearchHistoryCache> {
  private final AppModule module;
  
  /**
   * Typed to the implementation class; the returned SearchHistoryCache is whatever the module
   * method makes of it.
   */
  private final Provider<SearchHistoryCacheImpl> searchHistoryCacheProvider;
  
  public AppModule_ProvideSearchHistoryCacheFactory(AppModule module, Provider<SearchHistoryCacheImpl> searchHistoryCacheProvider) {
    this.module = module;
    this.searchHistoryCacheProvider = searchHistoryCacheProvider;
  }

  @Override
  public final SearchHistoryCache get() {
    return provideInstance(module, searchHistoryCacheProvider);
  }

  public static SearchHistoryCache provideInstance(AppModule module, Provider<SearchHistoryCacheImpl> searchHistoryCacheProvider) {
    return proxyProvideSearchHistoryCache(module, searchHistoryCacheProvider.get());
  }

  public static AppModule_ProvideSearchHistoryCacheFactory create(AppModule module, Provider<SearchHistoryCacheImpl> searchHistoryCacheProvider) {
    // Binds one module and one provider for the factory's lifetime, and nothing is fetched until
    // get() runs.
    return new AppModule_ProvideSearchHistoryCacheFactory(module, searchHistoryCacheProvider);
  }

  public static SearchHistoryCache proxyProvideSearchHistoryCache(AppModule instance,
      SearchHistoryCacheImpl searchHistoryCache) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchHistoryCache(searchHistoryCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
