/*
 * Supplies the SearchTimelineRepository by handing the SearchTimelineDataRepository from its
 * Provider to AppModule.provideTimelineRepository. get() calls the static provideInstance, which
 * resolves the provider first and then goes through proxyProvideTimelineRepository. That proxy
 * rejects a null return. The factory stores no result, so every get() reruns both steps, and any
 * sharing of a single repository depends on the provider or the module method.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.SearchTimelineDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.SearchTimelineRepository;

import javax.inject.Provider;

public final class AppModule_ProvideTimelineRepositoryFactory implements Factory<SearchTimelineRepository> {
  private final AppModule module;

  /**
   * Not resolved in the constructor; it is queried once per get() call, just before the module
   * method runs.
   */
  private final Provider<SearchTimelineDataRepository> timelineRepositoryProvider;

  public AppModule_ProvideTimelineRepositoryFactory(
      AppModule module, Provider<SearchTimelineDataRepository> timelineRepositoryProvider) {
    this.module = module;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public SearchTimelineRepository get() {
    return provideInstance(module, timelineRepositoryProvider);
  }

  public static SearchTimelineRepository provideInstance(
      AppModule module, Provider<SearchTimelineDataRepository> timelineRepositoryProvider) {
    return proxyProvideTimelineRepository(module, timelineRepositoryProvider.get());
  }

  public static AppModule_ProvideTimelineRepositoryFactory create(
      AppModule module, Provider<SearchTimelineDataRepository> timelineRepositoryProvider) {
    return new AppModule_ProvideTimelineRepositoryFactory(module, timelineRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the Provider; a null from the module throws a
   * NullPointerException with the message below.
   */
  public static SearchTimelineRepository proxyProvideTimelineRepository(
      AppModule instance, SearchTimelineDataRepository timelineRepository) {
    return Preconditions.checkNotNull(
        instance.provideTimelineRepository(timelineRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
