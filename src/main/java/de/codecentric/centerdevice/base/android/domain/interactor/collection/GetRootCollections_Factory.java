/*
 * Builds GetRootCollections objects for Dagger from a ThreadExecutor provider, a
 * PostExecutionThread provider and a CollectionsRepository provider. The providers are only stored
 * when the factory is created. On each get they go to provideInstance, which asks every provider
 * once and passes the three results in parameter order to a new GetRootCollections.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class GetRootCollections_Factory implements Factory<GetRootCollections> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The repository is looked up only when get runs, so the factory can exist before the repository
   * binding is usable.
   */
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  public GetRootCollections_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public final GetRootCollections get() {
    // Every call builds a separate GetRootCollections; the factory caches nothing.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }

  public static GetRootCollections provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // The executor provider is queried first and the repository provider last, matching the
    // constructor's parameter order.
    return new GetRootCollections(threadExecutorProvider.get(), postExecutionThreadProvider.get(), collectionsRepositoryProvider.get());
  }

  public static GetRootCollections_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new GetRootCollections_Factory(threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }
}
