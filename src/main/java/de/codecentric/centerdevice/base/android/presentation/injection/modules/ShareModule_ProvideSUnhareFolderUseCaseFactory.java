/*
 * Builds UnShareFolder use cases by passing a folders repository, a thread executor and a
 * post-execution thread to ShareModule. The factory stores the module and three providers, and
 * get() forwards them to the static provideInstance. That method resolves the providers and calls
 * proxyProvideSUnhareFolderUseCase, which invokes the module method and rejects null. The static
 * create builds a factory from the same four arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.UnShareFolder;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideSUnhareFolderUseCaseFactory implements Factory<UnShareFolder> {
  /**
   * Module whose provideSUnhareFolderUseCase builds the returned object.
   */
  private final ShareModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShareModule_ProvideSUnhareFolderUseCaseFactory(ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnShareFolder get() {
    // Nothing is stored between calls, so each get() resolves the providers and invokes the module
    // again.
    return provideInstance(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnShareFolder provideInstance(ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are fetched left to right (repository, executor, post-execution thread) before the
    // module method runs; a throwing provider prevents the module call.
    return proxyProvideSUnhareFolderUseCase(module, foldersRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ShareModule_ProvideSUnhareFolderUseCaseFactory create(ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShareModule_ProvideSUnhareFolderUseCaseFactory(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnShareFolder proxyProvideSUnhareFolderUseCase(ShareModule instance,
      FoldersRepository foldersRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Preconditions.checkNotNull converts a null return from the module method into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSUnhareFolderUseCase(foldersRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
