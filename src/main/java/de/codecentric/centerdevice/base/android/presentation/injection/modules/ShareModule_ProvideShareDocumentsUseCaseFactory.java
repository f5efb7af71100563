/*
 * Builds ShareDocuments use cases by passing a post-execution thread, a thread executor and a
 * documents repository to ShareModule. The factory stores the module and three providers, and
 * get() forwards them to the static provideInstance. That method resolves each provider and calls
 * proxyProvideShareDocumentsUseCase, which runs the module method and rejects null. The static
 * create builds a factory from the same four arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocuments;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideShareDocumentsUseCaseFactory implements Factory<ShareDocuments> {
  /**
   * Module whose provideShareDocumentsUseCase builds the object this factory returns.
   */
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public ShareModule_ProvideShareDocumentsUseCaseFactory(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public ShareDocuments get() {
    // Nothing is cached, so each call fetches the dependencies and invokes the module method anew.
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  public static ShareDocuments provideInstance(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Providers are resolved left to right (post-execution thread, executor, repository) before
    // the module runs; an exception from any provider skips the module call.
    return proxyProvideShareDocumentsUseCase(module, postExecutionThreadProvider.get(), threadExecutorProvider.get(), documentsRepositoryProvider.get());
  }

  public static ShareModule_ProvideShareDocumentsUseCaseFactory create(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Only wraps the arguments; no provider is asked for a value until get() or provideInstance is
    // called.
    return new ShareModule_ProvideShareDocumentsUseCaseFactory(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  public static ShareDocuments proxyProvideShareDocumentsUseCase(ShareModule instance,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor,
      DocumentsRepository documentsRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideShareDocumentsUseCase(postExecutionThread, threadExecutor, documentsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
