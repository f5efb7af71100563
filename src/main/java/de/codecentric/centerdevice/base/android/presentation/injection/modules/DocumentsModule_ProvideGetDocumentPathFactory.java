/*
 * Provides GetFolderPathsForDocument objects to Dagger through provideGetDocumentPath on a
 * DocumentsModule, and has the widest input of the factories here. Its inputs are a thread
 * executor, a post-execution thread, a GetFoldersWithPaths object, a folders repository and a
 * collections repository. The constructor or create() keeps one provider for each, and get() hands
 * them to provideInstance. provideInstance resolves all five and passes them to
 * proxyProvideGetDocumentPath, where the module builds the result and a null is rejected.
 * GetFoldersWithPaths is itself obtained through a provider, so each get() asks that provider for
 * one instance rather than this class building it.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetDocumentPathFactory implements Factory<GetFolderPathsForDocument> {
  private final DocumentsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * This provider is resolved on each get() like the repositories, so this factory depends on
   * however it creates or shares GetFoldersWithPaths values.
   */
  private final Provider<GetFoldersWithPaths> getFoldersWithPathsProvider;

  private final Provider<FoldersRepository> folderRepositoryProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  /**
   * Providers are stored without checks, so a null one fails with a NullPointerException only when
   * get() reaches it.
   */
  public DocumentsModule_ProvideGetDocumentPathFactory(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GetFoldersWithPaths> getFoldersWithPathsProvider,
      Provider<FoldersRepository> folderRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.getFoldersWithPathsProvider = getFoldersWithPathsProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  @Override
  public GetFolderPathsForDocument get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, getFoldersWithPathsProvider, folderRepositoryProvider, collectionsRepositoryProvider);
  }

  public static GetFolderPathsForDocument provideInstance(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GetFoldersWithPaths> getFoldersWithPathsProvider,
      Provider<FoldersRepository> folderRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    // The five providers are called left to right, from the thread executor to the collections
    // repository. If an earlier one throws, the later ones and the module method are skipped.
    return proxyProvideGetDocumentPath(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), getFoldersWithPathsProvider.get(), folderRepositoryProvider.get(), collectionsRepositoryProvider.get());
  }

  public static DocumentsModule_ProvideGetDocumentPathFactory create(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GetFoldersWithPaths> getFoldersWithPathsProvider,
      Provider<FoldersRepository> folderRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new DocumentsModule_ProvideGetDocumentPathFactory(module, threadExecutorProvider, postExecutionThreadProvider, getFoldersWithPathsProvider, folderRepositoryProvider, collectionsRepositoryProvider);
  }

  public static GetFolderPathsForDocument proxyProvideGetDocumentPath(DocumentsModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      GetFoldersWithPaths getFoldersWithPaths, FoldersRepository foldersRepository,
      CollectionsRepository collectionsRepository) {
    // Any null from the module becomes a NullPointerException with this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.provideGetDocumentPath(threadExecutor, postExecutionThread, getFoldersWithPaths, foldersRepository, collectionsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
