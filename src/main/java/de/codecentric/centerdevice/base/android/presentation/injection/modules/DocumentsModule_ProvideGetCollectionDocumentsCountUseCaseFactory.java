/*
 * Makes GetCollectionDocumentsCount objects available to Dagger. Each is built by
 * provideGetCollectionDocumentsCountUseCase on a DocumentsModule from a collections repository, a
 * thread executor and a post-execution thread, passed in that order. The constructor and create()
 * store these inputs as providers. get() calls provideInstance, which resolves them, and the proxy
 * method then runs the module method and refuses a null result. No result is kept here, so each
 * get() resolves the providers and calls the module afresh.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetCollectionDocumentsCount;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory implements Factory<GetCollectionDocumentsCount> {
  private final DocumentsModule module;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Takes providers rather than values, so nothing is resolved until get() is called.
   */
  public DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory(DocumentsModule module,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCollectionDocumentsCount get() {
    return provideInstance(module, collectionsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCollectionDocumentsCount provideInstance(DocumentsModule module,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution follows the argument list: collections repository, then thread executor, then
    // post-execution thread. An exception from any of them means the module method is not called.
    return proxyProvideGetCollectionDocumentsCountUseCase(module, collectionsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory create(DocumentsModule module,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory(module, collectionsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The method is static, so the module method can be called with values obtained elsewhere,
   * without a factory instance.
   */
  public static GetCollectionDocumentsCount proxyProvideGetCollectionDocumentsCountUseCase(
      DocumentsModule instance, CollectionsRepository collectionRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this text when the module returns null.
    return Preconditions.checkNotNull(instance.provideGetCollectionDocumentsCountUseCase(collectionRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
