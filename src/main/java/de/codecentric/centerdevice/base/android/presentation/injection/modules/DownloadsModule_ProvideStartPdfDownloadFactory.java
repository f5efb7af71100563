/*
 * Supplies StartAndMonitorPdfDownload instances to Dagger by resolving a download repository, a
 * thread executor and a post-execution thread and passing them to
 * DownloadsModule.provideStartPdfDownload. It follows the same path as the other download
 * factories: get() hands its providers to provideInstance, provideInstance unwraps them, and
 * proxyProvideStartPdfDownload calls the module and rejects null. The static create and proxy
 * methods let callers build the factory, or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorPdfDownload;
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository;

import javax.inject.Provider;

public final class DownloadsModule_ProvideStartPdfDownloadFactory implements Factory<StartAndMonitorPdfDownload> {
  /**
   * Module whose provideStartPdfDownload does the construction; it is kept for all get() calls and
   * must not be null.
   */
  private final DownloadsModule module;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadsModule_ProvideStartPdfDownloadFactory(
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
  public StartAndMonitorPdfDownload get() {
    // Each call resolves the three providers afresh and invokes the module again, so this factory
    // itself never caches a StartAndMonitorPdfDownload.
    return provideInstance(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static StartAndMonitorPdfDownload provideInstance(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution order follows argument order: the download repository provider first, then the
    // executor, then the post-execution thread.
    return proxyProvideStartPdfDownload(
        module,
        downloadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static DownloadsModule_ProvideStartPdfDownloadFactory create(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadsModule_ProvideStartPdfDownloadFactory(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static StartAndMonitorPdfDownload proxyProvideStartPdfDownload(
      DownloadsModule instance,
      DownloadRepository downloadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of returning it, because provideStartPdfDownload is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideStartPdfDownload(downloadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
