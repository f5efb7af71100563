/*
 * Supplies RenameDocument instances to Dagger by resolving a thread executor, a post-execution
 * thread and a documents repository and passing them to
 * DocumentsModule.provideRenameDocumentUseCase. get() delegates to the static provideInstance,
 * which unwraps the providers and hands the values to the static proxy method, where the module
 * call and null check happen. The static create and proxy methods let callers build the factory,
 * or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideRenameDocumentUseCaseFactory implements Factory<RenameDocument> {
  /**
   * Module whose provide method does the construction; if it is null, every get() ends in a
   * NullPointerException inside the proxy call.
   */
  private final DocumentsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public DocumentsModule_ProvideRenameDocumentUseCaseFactory(
      DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public RenameDocument get() {
    // Each call resolves all three providers again and calls the module method anew, so any reuse
    // of a RenameDocument depends on the providers or the module, not on this factory.
    return provideInstance(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        documentsRepositoryProvider);
  }

  public static RenameDocument provideInstance(
      DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Java evaluates these arguments left to right, so the executor provider is resolved first and
    // the repository provider last, matching the module method's parameter order.
    return proxyProvideRenameDocumentUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        documentsRepositoryProvider.get());
  }

  public static DocumentsModule_ProvideRenameDocumentUseCaseFactory create(
      DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new DocumentsModule_ProvideRenameDocumentUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        documentsRepositoryProvider);
  }

  public static RenameDocument proxyProvideRenameDocumentUseCase(
      DocumentsModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      DocumentsRepository repository) {
    // A null result from the module is turned into a NullPointerException with this message,
    // because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideRenameDocumentUseCase(threadExecutor, postExecutionThread, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
