/*
 * Supplies UnShareDocumentList objects. On get it resolves a post-execution thread, a thread
 * executor and a documents repository, then asks ShareModule.provideUnshareDocumentListUseCase to
 * combine them. Only the module and the three providers are stored, all set once in the
 * constructor, so repeated get calls repeat the full lookup.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocumentList;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

/**
 * Because Dagger's Factory extends Provider, this class can stand wherever a Provider of
 * UnShareDocumentList is expected.
 */
public final class ShareModule_ProvideUnshareDocumentListUseCaseFactory implements Factory<UnShareDocumentList> {
  /**
   * The same module instance serves every call; its method decides how the collaborators are
   * combined.
   */
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  /**
   * No validation happens here; a null argument shows up later as a NullPointerException during
   * get.
   */
  public ShareModule_ProvideUnshareDocumentListUseCaseFactory(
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
  public UnShareDocumentList get() {
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  /**
   * Static, so an instance can be built straight from a module and providers; it calls get on each
   * provider exactly once per invocation.
   */
  public static UnShareDocumentList provideInstance(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return proxyProvideUnshareDocumentListUseCase(
        module,
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        documentsRepositoryProvider.get());
  }

  /**
   * Wraps the constructor and does not resolve any provider.
   */
  public static ShareModule_ProvideUnshareDocumentListUseCaseFactory create(
      ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new ShareModule_ProvideUnshareDocumentListUseCaseFactory(
        module,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider);
  }

  public static UnShareDocumentList proxyProvideUnshareDocumentListUseCase(
      ShareModule instance,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      DocumentsRepository documentsRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideUnshareDocumentListUseCase(postExecutionThread, threadExecutor, documentsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
