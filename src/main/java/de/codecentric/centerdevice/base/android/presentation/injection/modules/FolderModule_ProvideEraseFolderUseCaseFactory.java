/*
 * Supplies EraseFolder instances to Dagger by resolving a DeleteFolderRepository, a thread
 * executor and a post-execution thread and passing them to FolderModule.provideEraseFolderUseCase.
 * It shares its repository type with the delete-folder factory. get() passes the stored providers
 * to provideInstance, which unwraps them and calls the static proxy method. The proxy invokes the
 * module and rejects a null result. The static create and proxy methods let callers build the
 * factory, or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.EraseFolder;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideEraseFolderUseCaseFactory implements Factory<EraseFolder> {
  /**
   * Module that builds EraseFolder; it is held for the factory's lifetime, and a null module makes
   * get() throw a NullPointerException.
   */
  private final FolderModule module;

  private final Provider<DeleteFolderRepository> deleteFolderRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideEraseFolderUseCaseFactory(
      FolderModule module,
      Provider<DeleteFolderRepository> deleteFolderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.deleteFolderRepositoryProvider = deleteFolderRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public EraseFolder get() {
    // No caching here: each call re-resolves the providers and calls provideEraseFolderUseCase
    // again.
    return provideInstance(
        module,
        deleteFolderRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static EraseFolder provideInstance(
      FolderModule module,
      Provider<DeleteFolderRepository> deleteFolderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved in argument order: delete-folder repository, then executor, then
    // post-execution thread, matching the module method.
    return proxyProvideEraseFolderUseCase(
        module,
        deleteFolderRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideEraseFolderUseCaseFactory create(
      FolderModule module,
      Provider<DeleteFolderRepository> deleteFolderRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideEraseFolderUseCaseFactory(
        module,
        deleteFolderRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static EraseFolder proxyProvideEraseFolderUseCase(
      FolderModule instance,
      DeleteFolderRepository deleteFolderRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null returned by provideEraseFolderUseCase becomes a NullPointerException with this
    // message, since that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideEraseFolderUseCase(deleteFolderRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
