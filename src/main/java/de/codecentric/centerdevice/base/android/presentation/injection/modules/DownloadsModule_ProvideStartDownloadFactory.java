/*
 * Supplies StartAndMonitorDownload instances to Dagger by resolving a download repository, a
 * thread executor and a post-execution thread and passing them to
 * DownloadsModule.provideStartDownload. get() passes the stored providers to provideInstance.
 * provideInstance unwraps each one and calls proxyProvideStartDownload, which makes the module
 * call and checks the result for null. The static create and proxy methods let callers build the
 * factory, or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorDownload;
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository;

import javax.inject.Provider;

public final class DownloadsModule_ProvideStartDownloadFactory implements Factory<StartAndMonitorDownload> {
  /**
   * Module that builds the download use case; it is kept for every later get() call, and a null
   * module causes a NullPointerException there.
   */
  private final DownloadsModule module;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadsModule_ProvideStartDownloadFactory(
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
  public StartAndMonitorDownload get() {
    // Every call re-resolves all providers and re-invokes the module method; whether the same
    // StartAndMonitorDownload comes back depends on the providers and the module.
    return provideInstance(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static StartAndMonitorDownload provideInstance(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right: repository provider first, then executor, then
    // post-execution thread, in the module method's parameter order.
    return proxyProvideStartDownload(
        module,
        downloadRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static DownloadsModule_ProvideStartDownloadFactory create(
      DownloadsModule module,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadsModule_ProvideStartDownloadFactory(
        module,
        downloadRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static StartAndMonitorDownload proxyProvideStartDownload(
      DownloadsModule instance,
      DownloadRepository downloadRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null returned by provideStartDownload is rejected here with a NullPointerException
    // carrying this message, since that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideStartDownload(downloadRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
