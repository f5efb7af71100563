/*
 * Supplies SearchHistoryDataSourceFactory objects to Dagger. The four providers given to create or
 * the constructor are kept as fields, and get forwards them to provideInstance. provideInstance
 * draws one value from each and passes them to the SearchHistoryDataSourceFactory constructor.
 * Creating this factory does not touch the providers, so their dependencies are only built when
 * get is called.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class SearchHistoryDataSourceFactory_Factory implements Factory<SearchHistoryDataSourceFactory> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<SearchHistoryResponseValidator> responseValidatorProvider;

  private final Provider<SearchHistoryCache> searchHistoryCacheProvider;

  /**
   * This constructor, provideInstance and create all take the providers in the same order:
   * connection manager, service manager, validator, cache. That is the order the
   * SearchHistoryDataSourceFactory constructor expects.
   */
  public SearchHistoryDataSourceFactory_Factory(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SearchHistoryResponseValidator> responseValidatorProvider,
      Provider<SearchHistoryCache> searchHistoryCacheProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.searchHistoryCacheProvider = searchHistoryCacheProvider;
  }

  @Override
  public SearchHistoryDataSourceFactory get() {
    return provideInstance(connectionManagerProvider, serviceManagerProvider, responseValidatorProvider, searchHistoryCacheProvider);
  }

  public static SearchHistoryDataSourceFactory provideInstance(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SearchHistoryResponseValidator> responseValidatorProvider,
      Provider<SearchHistoryCache> searchHistoryCacheProvider) {
    // Each call returns a fresh SearchHistoryDataSourceFactory. Whether the four dependencies are
    // also fresh depends on what each provider returns.
    return new SearchHistoryDataSourceFactory(connectionManagerProvider.get(), serviceManagerProvider.get(), responseValidatorProvider.get(), searchHistoryCacheProvider.get());
  }

  public static SearchHistoryDataSourceFactory_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SearchHistoryResponseValidator> responseValidatorProvider,
      Provider<SearchHistoryCache> searchHistoryCacheProvider) {
    // create does nothing beyond calling the constructor. It gives callers a static entry point
    // with the same parameter list as provideInstance.
    return new SearchHistoryDataSourceFactory_Factory(connectionManagerProvider, serviceManagerProvider, responseValidatorProvider, searchHistoryCacheProvider);
  }
}
