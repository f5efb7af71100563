/*
 * Produces a StartAndMonitorUpload for the injection graph by calling
 * UploadsModule.provideStartUpload with a resolved upload repository, thread executor and
 * post-execution thread. get() delegates to provideInstance, which pulls one value from each
 * provider, and then to proxyProvideStartUpload, which invokes the module and rejects null.
 * Nothing is cached, so each get() returns whatever the module gives for the current provider
 * values.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.StartAndMonitorUpload;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;

import javax.inject.Provider;

public final class UploadsModule_ProvideStartUploadFactory
    implements Factory<StartAndMonitorUpload> {
  private final UploadsModule module;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Provider for the post-execution thread. On each get() it is resolved last, after the
   * repository and the thread executor.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadsModule_ProvideStartUploadFactory(UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public StartAndMonitorUpload get() {
    return provideInstance(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets other code build the object from providers without a factory instance. It has the same
   * effect as get() on a factory created with the same arguments.
   */
  public static StartAndMonitorUpload provideInstance(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideStartUpload(
        module,
        uploadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static UploadsModule_ProvideStartUploadFactory create(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadsModule_ProvideStartUploadFactory(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called directly when the dependencies are
   * at hand. If the module returns null, it raises a NullPointerException with the message below.
   */
  public static StartAndMonitorUpload proxyProvideStartUpload(
      UploadsModule instance,
      UploadRepository uploadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideStartUpload(
            uploadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
