/*
 * Builds a SearchTimelineDataRepository for Dagger from a TimelineDataSourceFactory and a
 * TimelineMapper taken from their providers. The constructor or create stores both providers. Each
 * get call goes through the static provideInstance, which lets code that holds the providers build
 * the repository without an instance of this class.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineDataSourceFactory;
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineMapper;

import javax.inject.Provider;

public final class SearchTimelineDataRepository_Factory implements Factory<SearchTimelineDataRepository> {
  private final Provider<TimelineDataSourceFactory> factoryProvider;

  private final Provider<TimelineMapper> mapperProvider;

  public SearchTimelineDataRepository_Factory(
      Provider<TimelineDataSourceFactory> factoryProvider,
      Provider<TimelineMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final SearchTimelineDataRepository get() {
    // Delegating keeps get and provideInstance on one construction path, so a change to the
    // repository's constructor is made in one place.
    return provideInstance(factoryProvider, mapperProvider);
  }

  public static SearchTimelineDataRepository provideInstance(
      Provider<TimelineDataSourceFactory> factoryProvider,
      Provider<TimelineMapper> mapperProvider) {
    // Builds a new repository on every call. The factory provider is asked first, then the mapper
    // provider, and their values go straight to the constructor.
    return new SearchTimelineDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static SearchTimelineDataRepository_Factory create(
      Provider<TimelineDataSourceFactory> factoryProvider,
      Provider<TimelineMapper> mapperProvider) {
    return new SearchTimelineDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
