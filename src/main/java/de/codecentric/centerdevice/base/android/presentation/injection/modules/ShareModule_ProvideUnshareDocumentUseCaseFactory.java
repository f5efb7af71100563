/*
 * Produces UnShareDocument objects for injection. It resolves a post-execution thread, a thread
 * executor and a documents repository and passes them to
 * ShareModule.provideUnshareDocumentUseCase, which performs the construction. create builds the
 * factory, get runs provideInstance, and the proxy method calls the module and guards against a
 * null result.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocument;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

/**
 * Holds nothing but its final fields, so one factory can serve repeated requests while caching
 * nothing between them.
 */
public final class ShareModule_ProvideUnshareDocumentUseCaseFactory implements Factory<UnShareDocument> {
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Held as a provider rather than a repository, so no repository is requested until get runs.
   */
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  /**
   * Arguments are stored exactly as given, without null checks.
   */
  public ShareModule_ProvideUnshareDocumentUseCaseFactory(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public UnShareDocument get() {
    // Each call goes through provideInstance again; for example, two calls give two module
    // invocations.
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  public static UnShareDocument provideInstance(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Resolves providers in the order post-execution thread, executor, repository, matching the
    // parameters of provideUnshareDocumentUseCase.
    return proxyProvideUnshareDocumentUseCase(
        module,
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        documentsRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; no argument is checked.
   */
  public static ShareModule_ProvideUnshareDocumentUseCaseFactory create(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new ShareModule_ProvideUnshareDocumentUseCaseFactory(
        module,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider);
  }

  public static UnShareDocument proxyProvideUnshareDocumentUseCase(
      ShareModule instance,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      DocumentsRepository documentsRepository) {
    // A null return from the module turns into a NullPointerException with this text.
    return Preconditions.checkNotNull(
        instance.provideUnshareDocumentUseCase(postExecutionThread, threadExecutor, documentsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
