/*
 * Builds the DeleteCollection use case by resolving a ThreadExecutor, a PostExecutionThread and a
 * DeleteCollectionRepository from their providers and passing them to
 * CollectionModule.provideDeleteCollectionUseCase. get() hands the stored providers to the static
 * provideInstance, which resolves each once per call and forwards the values to
 * proxyProvideDeleteCollectionUseCase. That proxy null-checks the module's result before returning
 * it. create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.DeleteCollection;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository;

import javax.inject.Provider;

public final class CollectionModule_ProvideDeleteCollectionUseCaseFactory
    implements Factory<DeleteCollection> {
  private final CollectionModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The same repository type feeds the EraseCollection factory, so both use cases work through a
   * DeleteCollectionRepository.
   */
  private final Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider;

  public CollectionModule_ProvideDeleteCollectionUseCaseFactory(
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
  public DeleteCollection get() {
    return provideInstance(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        deleteCollectionRepositoryProvider);
  }

  public static DeleteCollection provideInstance(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider) {
    // Each provider is asked once per get(), left to right: executor, post-execution thread, then
    // delete-collection repository, in the module method's parameter order.
    return proxyProvideDeleteCollectionUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        deleteCollectionRepositoryProvider.get());
  }

  public static CollectionModule_ProvideDeleteCollectionUseCaseFactory create(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteCollectionRepository> deleteCollectionRepositoryProvider) {
    return new CollectionModule_ProvideDeleteCollectionUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        deleteCollectionRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, so the use case can be built without Providers;
   * provideInstance calls it after unwrapping them.
   */
  public static DeleteCollection proxyProvideDeleteCollectionUseCase(
      CollectionModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      DeleteCollectionRepository deleteCollectionRepository) {
    // A null from the module throws NullPointerException with this message instead of yielding a
    // null use case.
    return Preconditions.checkNotNull(
        instance.provideDeleteCollectionUseCase(
            threadExecutor, postExecutionThread, deleteCollectionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
