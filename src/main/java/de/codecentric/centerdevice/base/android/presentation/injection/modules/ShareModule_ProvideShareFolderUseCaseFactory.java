/*
 * Supplies ShareFolder objects to a Dagger graph. get resolves a folders repository, a thread
 * executor and a post-execution thread from their providers. It then passes them to
 * ShareModule.provideShareFolderUseCase, which builds the object. The factory keeps only the
 * module and the three providers given at construction, so each get call repeats the whole lookup
 * and module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.ShareFolder;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can request a ShareFolder through the Provider-style
 * get method.
 */
public final class ShareModule_ProvideShareFolderUseCaseFactory implements Factory<ShareFolder> {
  /**
   * The module whose provide method does the actual construction; the same instance serves every
   * call.
   */
  private final ShareModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the arguments without null checks; a null provider surfaces only as a
   * NullPointerException when get first uses it.
   */
  public ShareModule_ProvideShareFolderUseCaseFactory(
      ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ShareFolder get() {
    return provideInstance(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static ShareFolder provideInstance(
      ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right, so the repository is resolved before the executor and
    // the post-execution thread, matching the module method's parameters.
    return proxyProvideShareFolderUseCase(
        module,
        foldersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wires the factory from a module and
   * providers without resolving any of them.
   */
  public static ShareModule_ProvideShareFolderUseCaseFactory create(
      ShareModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShareModule_ProvideShareFolderUseCaseFactory(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static ShareFolder proxyProvideShareFolderUseCase(
      ShareModule instance,
      FoldersRepository foldersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module method triggers a NullPointerException carrying this message instead
    // of passing null into the graph.
    return Preconditions.checkNotNull(
        instance.provideShareFolderUseCase(foldersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
