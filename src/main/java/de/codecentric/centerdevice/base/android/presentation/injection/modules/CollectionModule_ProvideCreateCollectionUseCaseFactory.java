/*
 * Builds the CreateCollection use case by resolving a ThreadExecutor, a PostExecutionThread and a
 * CollectionsRepository from their providers and passing them to
 * CollectionModule.provideCreateCollectionUseCase. get() passes the stored providers to the static
 * provideInstance, which resolves each once per call and forwards the values to
 * proxyProvideCreateCollectionUseCase. That proxy null-checks the module's result, so a null use
 * case fails at creation. create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class CollectionModule_ProvideCreateCollectionUseCaseFactory
    implements Factory<CreateCollection> {
  private final CollectionModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Supplies the repository through which the created use case works on collections; it is
   * resolved only when get() runs.
   */
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  public CollectionModule_ProvideCreateCollectionUseCaseFactory(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public CreateCollection get() {
    return provideInstance(
        module, threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }

  public static CreateCollection provideInstance(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // Arguments are evaluated left to right: executor, then post-execution thread, then
    // collections repository, matching the module method's parameters, so each get() resolves all
    // three in that order.
    return proxyProvideCreateCollectionUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        collectionsRepositoryProvider.get());
  }

  public static CollectionModule_ProvideCreateCollectionUseCaseFactory create(
      CollectionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new CollectionModule_ProvideCreateCollectionUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, so the use case can be built directly without
   * Providers; provideInstance uses it after unwrapping them.
   */
  public static CreateCollection proxyProvideCreateCollectionUseCase(
      CollectionModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CollectionsRepository collectionsRepository) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideCreateCollectionUseCase(
            threadExecutor, postExecutionThread, collectionsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
