/*
 * Supplies a CancelAllUploads to the injection graph through UploadsModule.provideCancelUploads,
 * giving it an upload repository, a thread executor and a post-execution thread. Construction runs
 * in three steps: get() passes the stored providers to provideInstance, which resolves them, and
 * proxyProvideCancelUploads then calls the module and rejects a null result. No instance is cached
 * here, so every get() builds through the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelAllUploads;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;

import javax.inject.Provider;

public final class UploadsModule_ProvideCancelUploadsFactory
    implements Factory<CancelAllUploads> {
  /**
   * This module does the construction. The static methods take it as a parameter, so they can also
   * be called without a factory instance.
   */
  private final UploadsModule module;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadsModule_ProvideCancelUploadsFactory(UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CancelAllUploads get() {
    return provideInstance(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CancelAllUploads provideInstance(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideCancelUploads(
        module,
        uploadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Works like the constructor: it stores the module and providers without calling any of them, so
   * nothing is resolved until get().
   */
  public static UploadsModule_ProvideCancelUploadsFactory create(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadsModule_ProvideCancelUploadsFactory(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CancelAllUploads proxyProvideCancelUploads(
      UploadsModule instance,
      UploadRepository uploadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If provideCancelUploads returns null, this fails at once with a NullPointerException and the
    // message below, which keeps get() from ever returning null.
    return Preconditions.checkNotNull(
        instance.provideCancelUploads(
            uploadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
