/*
 * Creates UnShareCollection objects for dependency injection. It fetches a post-execution thread,
 * a thread executor and a collections repository from providers and hands them to
 * ShareModule.provideUnshareCollectionUseCase. Control runs from create or the constructor, then
 * get, then provideInstance, then the proxy method, and no state is kept beyond the module and
 * providers.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.UnShareCollection;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

/**
 * Keeps no built instance; calling get three times resolves every provider three times and makes
 * three module calls.
 */
public final class ShareModule_ProvideUnshareCollectionUseCaseFactory implements Factory<UnShareCollection> {
  /**
   * Module instance whose provideUnshareCollectionUseCase builds the result; it is fixed for the
   * factory's lifetime.
   */
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  /**
   * Providers are kept unresolved here, so building the factory touches none of the collaborators.
   */
  public ShareModule_ProvideUnshareCollectionUseCaseFactory(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public UnShareCollection get() {
    // Passes the stored module and providers to provideInstance, which does all the work.
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, collectionsRepositoryProvider);
  }

  public static UnShareCollection provideInstance(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // Unlike the share-folder factory, this one resolves the post-execution thread first and the
    // repository last, mirroring this module method's parameter order.
    return proxyProvideUnshareCollectionUseCase(
        module,
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        collectionsRepositoryProvider.get());
  }

  public static ShareModule_ProvideUnshareCollectionUseCaseFactory create(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new ShareModule_ProvideUnshareCollectionUseCaseFactory(
        module,
        postExecutionThreadProvider,
        threadExecutorProvider,
        collectionsRepositoryProvider);
  }

  public static UnShareCollection proxyProvideUnshareCollectionUseCase(
      ShareModule instance,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      CollectionsRepository collectionsRepository) {
    // Rejects a null from the module with a NullPointerException bearing this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideUnshareCollectionUseCase(postExecutionThread, threadExecutor, collectionsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
