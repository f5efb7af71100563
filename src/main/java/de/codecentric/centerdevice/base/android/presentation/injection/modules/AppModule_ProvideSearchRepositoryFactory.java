/*
 * Supplies the SearchHistoryRepository by resolving a SearchHistoryDataSourceFactory from its
 * Provider and passing it to AppModule.provideSearchRepository. get() and the static
 * provideInstance follow one path: resolve the dependency, call the module through
 * proxyProvideSearchRepository, then reject a null result. Nothing is stored between calls, so
 * each get() repeats both the provider lookup and the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryDataSourceFactory;
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<SearchHistoryRepository> {
  private final AppModule module;

  private final Provider<SearchHistoryDataSourceFactory> factoryProvider;

  public AppModule_ProvideSearchRepositoryFactory(
      AppModule module, Provider<SearchHistoryDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    return provideInstance(module, factoryProvider);
  }

  public static SearchHistoryRepository provideInstance(
      AppModule module, Provider<SearchHistoryDataSourceFactory> factoryProvider) {
    return proxyProvideSearchRepository(module, factoryProvider.get());
  }

  public static AppModule_ProvideSearchRepositoryFactory create(
      AppModule module, Provider<SearchHistoryDataSourceFactory> factoryProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(module, factoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the message below; the factory
   * argument itself is passed on unchecked.
   */
  public static SearchHistoryRepository proxyProvideSearchRepository(
      AppModule instance, SearchHistoryDataSourceFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideSearchRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
