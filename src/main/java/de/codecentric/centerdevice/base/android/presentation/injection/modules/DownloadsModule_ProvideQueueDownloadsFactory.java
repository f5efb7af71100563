/*
 * Supplies QueueDocumentsDownload instances to Dagger by resolving a download repository, a thread
 * executor and a post-execution thread and passing them to DownloadsModule.provideQueueDownloads.
 * get() forwards the stored providers to the static provideInstance. provideInstance unwraps them
 * and calls the static proxy method, which invokes the module and rejects a null result. The
 * static create and proxy methods let callers build the factory, or obtain an instance, without
 * going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload;
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository;

import javax.inject.Provider;

public final class DownloadsModule_ProvideQueueDownloadsFactory implements Factory<QueueDocumentsDownload> {
  /**
   * Module that builds the use case; it is held for the factory's lifetime, and get() fails with a
   * NullPointerException if it is null.
   */
  private final DownloadsModule module;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadsModule_ProvideQueueDownloadsFactory(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public QueueDocumentsDownload get() {
    // No caching happens here: each call resolves the three providers again and calls the module
    // method again.
    return provideInstance(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static QueueDocumentsDownload provideInstance(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved in argument order, repository first, then executor, then
    // post-execution thread; the same order is used by the module method.
    return proxyProvideQueueDownloads(
        module,
        downloadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static DownloadsModule_ProvideQueueDownloadsFactory create(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadsModule_ProvideQueueDownloadsFactory(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static QueueDocumentsDownload proxyProvideQueueDownloads(
      DownloadsModule instance,
      DownloadRepository downloadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If provideQueueDownloads returns null, this throws a NullPointerException with the given
    // message instead of passing null on to the injection site.
    return Preconditions.checkNotNull(
        instance.provideQueueDownloads(downloadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
