/*
 * Builds a CancelUpload for the injection graph by handing an upload repository, a thread executor
 * and a post-execution thread to UploadsModule.provideCancelUpload. Only providers are stored, so
 * each get() call resolves all three dependencies again and calls the module again. Any sharing of
 * instances comes from how those providers are bound. A null result from the module is rejected
 * before it reaches a caller.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelUpload;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;

import javax.inject.Provider;

public final class UploadsModule_ProvideCancelUploadFactory implements Factory<CancelUpload> {
  private final UploadsModule module;

  /**
   * Held as a provider rather than a value, so the repository is looked up on every get() instead
   * of once at construction.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadsModule_ProvideCancelUploadFactory(UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CancelUpload get() {
    return provideInstance(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Resolves the providers left to right: the repository first, then the thread executor, then the
   * post-execution thread. If one of them throws, the later ones and the module are never called.
   */
  public static CancelUpload provideInstance(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideCancelUpload(
        module,
        uploadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static UploadsModule_ProvideCancelUploadFactory create(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadsModule_ProvideCancelUploadFactory(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CancelUpload proxyProvideCancelUpload(
      UploadsModule instance,
      UploadRepository uploadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module throws a NullPointerException with this message, so callers of get()
    // never receive a null CancelUpload.
    return Preconditions.checkNotNull(
        instance.provideCancelUpload(
            uploadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
