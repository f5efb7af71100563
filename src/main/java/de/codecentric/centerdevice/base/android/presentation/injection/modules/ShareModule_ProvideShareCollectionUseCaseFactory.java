/*
 * Builds ShareCollection use cases by passing a post-execution thread, a thread executor and a
 * collections repository to ShareModule. The factory holds the module and three providers, and
 * get() passes them to the static provideInstance. That method resolves the providers and calls
 * proxyProvideShareCollectionUseCase, which invokes the module method and rejects null. The static
 * create builds a factory from the same four arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.ShareCollection;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideShareCollectionUseCaseFactory implements Factory<ShareCollection> {
  /**
   * Module whose provideShareCollectionUseCase builds the object from the resolved dependencies.
   */
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  public ShareModule_ProvideShareCollectionUseCaseFactory(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public ShareCollection get() {
    // Each call goes through the static path with nothing cached, so the dependencies are fetched
    // again every time.
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, collectionsRepositoryProvider);
  }

  public static ShareCollection provideInstance(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // Unlike the folder and link factories, the post-execution thread comes first here, matching
    // the module method's signature. Providers are resolved left to right before the module runs.
    return proxyProvideShareCollectionUseCase(module, postExecutionThreadProvider.get(), threadExecutorProvider.get(), collectionsRepositoryProvider.get());
  }

  public static ShareModule_ProvideShareCollectionUseCaseFactory create(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // The argument order mirrors the constructor. A throwing provider is not an issue here,
    // because create only stores the providers and resolves none of them.
    return new ShareModule_ProvideShareCollectionUseCaseFactory(module, postExecutionThreadProvider, threadExecutorProvider, collectionsRepositoryProvider);
  }

  public static ShareCollection proxyProvideShareCollectionUseCase(ShareModule instance,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor,
      CollectionsRepository collectionRepository) {
    // The collectionRepository parameter feeds the module method's third argument. A null return
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShareCollectionUseCase(postExecutionThread, threadExecutor, collectionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
