/*
 * Supplies GetFolderDocuments instances to Dagger by resolving a folders repository, a thread
 * executor and a post-execution thread and passing them to
 * FolderModule.provideGetFolderDocumentsUseCase. get() forwards its providers to provideInstance.
 * provideInstance unwraps them and calls the static proxy, which invokes the module and rejects
 * null. The static create and proxy methods let callers build the factory, or obtain an instance,
 * without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolderDocuments;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideGetFolderDocumentsUseCaseFactory implements Factory<GetFolderDocuments> {
  /**
   * Module whose provideGetFolderDocumentsUseCase builds the result; it is kept for every get()
   * call and must not be null.
   */
  private final FolderModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideGetFolderDocumentsUseCaseFactory(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFolderDocuments get() {
    // Each call resolves all three providers afresh and calls the module again, so this factory
    // never reuses an earlier GetFolderDocuments itself.
    return provideInstance(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetFolderDocuments provideInstance(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates these left to right: folders repository first, then executor, then
    // post-execution thread, as the module method expects.
    return proxyProvideGetFolderDocumentsUseCase(
        module,
        foldersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideGetFolderDocumentsUseCaseFactory create(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideGetFolderDocumentsUseCaseFactory(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetFolderDocuments proxyProvideGetFolderDocumentsUseCase(
      FolderModule instance,
      FoldersRepository foldersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module is rejected with a NullPointerException carrying this message,
    // because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideGetFolderDocumentsUseCase(foldersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
