/*
 * Creates a QueueFilesForUpload whenever the injection graph asks for one, using
 * UploadsModule.provideQueueUploads with an upload repository, a thread executor and a
 * post-execution thread. The factory holds the module and three providers. get() resolves the
 * providers through provideInstance and passes the values to proxyProvideQueueUploads, which calls
 * the module and refuses a null result. Because the providers are asked on each call, repeated
 * get() calls can see different dependency instances if the providers return new ones.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;

import javax.inject.Provider;

public final class UploadsModule_ProvideQueueUploadsFactory
    implements Factory<QueueFilesForUpload> {
  private final UploadsModule module;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores references only and resolves no provider, so a binding that fails shows up on the first
   * get() rather than at construction.
   */
  public UploadsModule_ProvideQueueUploadsFactory(UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public QueueFilesForUpload get() {
    return provideInstance(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static QueueFilesForUpload provideInstance(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right, so the repository provider runs before the executor
    // providers, and an exception from an earlier one skips the rest.
    return proxyProvideQueueUploads(
        module,
        uploadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static UploadsModule_ProvideQueueUploadsFactory create(
      UploadsModule module,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadsModule_ProvideQueueUploadsFactory(
        module, uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static QueueFilesForUpload proxyProvideQueueUploads(
      UploadsModule instance,
      UploadRepository uploadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideQueueUploads becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideQueueUploads(
            uploadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
