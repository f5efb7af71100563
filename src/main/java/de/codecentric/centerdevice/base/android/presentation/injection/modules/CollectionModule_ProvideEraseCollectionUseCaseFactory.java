/*
 * Builds the EraseCollection use case by resolving a ThreadExecutor, a PostExecutionThread and a
 * DeleteCollectionRepository from their providers and passing them to
 * CollectionModule.provideEraseCollectionUseCase. get() passes the stored providers to the static
 * provideInstance, which resolves each once per call and forwards the values to
 * proxyProvideEraseCollectionUseCase. That proxy null-checks the module's result. create is the
 * static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.EraseCollection;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository;

import javax.inject.Provider;

public final class CollectionModule_ProvideEraseCollectionUseCaseFactory
    implements Factory<EraseCollection> {
  private final CollectionModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Erasing draws on the same repository type as deleting, resolved lazily on each get().
   */
  private final Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider;

  public CollectionModule_ProvideEraseCollectionUseCaseFactory(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.deleteCollectionRepositoryProvider = deleteCollectionRepositoryProvider;
  }

  @Override
  public EraseCollection get() {
    return provideInstance(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        deleteCollectionRepositoryProvider);
  }

  public static EraseCollection provideInstance(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider) {
    // Arguments are evaluated left to right: executor, post-execution thread, then repository,
    // matching provideEraseCollectionUseCase's parameters, so each get() resolves all three in
    // that order.
    return proxyProvideEraseCollectionUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        deleteCollectionRepositoryProvider.get());
  }

  public static CollectionModule_ProvideEraseCollectionUseCaseFactory create(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider) {
    return new CollectionModule_ProvideEraseCollectionUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        deleteCollectionRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, letting callers build the use case without Providers.
   */
  public static EraseCollection proxyProvideEraseCollectionUseCase(
      CollectionModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      DeleteCollectionRepository deleteCollectionRepository) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideEraseCollectionUseCase(
            threadExecutor, postExecutionThread, deleteCollectionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
