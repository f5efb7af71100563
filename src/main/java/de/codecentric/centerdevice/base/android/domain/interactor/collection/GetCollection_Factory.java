/*
 * Supplies GetCollection objects to Dagger from three providers: ThreadExecutor,
 * PostExecutionThread and CollectionsRepository. create or the constructor only stores them, so
 * building the factory resolves nothing. Each get call hands the providers to provideInstance,
 * which queries every one once and passes the results, in that order, to a new GetCollection.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class GetCollection_Factory implements Factory<GetCollection> {
  /**
   * Kept as a provider so the executor is fetched on each get rather than captured when the
   * factory is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  public GetCollection_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public final GetCollection get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }

  public static GetCollection provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // Arguments evaluate left to right: executor, then post-execution thread, then repository; an
    // exception from any provider stops construction.
    return new GetCollection(threadExecutorProvider.get(), postExecutionThreadProvider.get(), collectionsRepositoryProvider.get());
  }

  public static GetCollection_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // Equivalent to the public constructor; it wraps the same three providers without resolving
    // them.
    return new GetCollection_Factory(threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }
}
