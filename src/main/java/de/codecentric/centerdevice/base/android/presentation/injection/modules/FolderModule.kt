/*
 * Defines how Dagger builds the folder use cases. Listing, nested lookup, document lookup, create
 * and rename draw on a FoldersRepository, while delete and erase draw on a DeleteFolderRepository.
 * The constructors of the first three take the threading objects before the repository. The last
 * four take the repository first, so the call order below is not uniform across the file. All
 * methods are unscoped, so Dagger builds a new use case on each injection.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.DeleteFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.EraseFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolderDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RenameFolder
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

@Module
class FolderModule {
    /**
     * GetFolders, GetNestedFolders and GetFolderDocuments put the executor and post-execution
     * thread ahead of the repository in their constructors.
     */
    @Provides
    fun provideGetFoldersUseCase(foldersRepository: FoldersRepository,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread): GetFolders {
        return GetFolders(threadExecutor, postExecutionThread, foldersRepository)
    }

    @Provides
    fun provideGetNestedFoldersUseCase(foldersRepository: FoldersRepository,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread): GetNestedFolders {
        return GetNestedFolders(threadExecutor, postExecutionThread, foldersRepository)
    }

    @Provides
    fun provideGetFolderDocumentsUseCase(foldersRepository: FoldersRepository,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread): GetFolderDocuments {
        return GetFolderDocuments(threadExecutor, postExecutionThread, foldersRepository)
    }

    /**
     * From here on, the constructors expect the repository as their first argument, followed by
     * the executor and the post-execution thread.
     */
    @Provides
    fun provideCreateFolderUseCase(foldersRepository: FoldersRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: PostExecutionThread): CreateFolder {
        return CreateFolder(foldersRepository, threadExecutor, postExecutionThread)
    }

    @Provides
    fun provideRenameFolderUseCase(foldersRepository: FoldersRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: PostExecutionThread): RenameFolder {
        return RenameFolder(foldersRepository, threadExecutor, postExecutionThread)
    }

    /**
     * The parameter is named foldersRepository, but its type is DeleteFolderRepository. Dagger
     * resolves it by that type, not by the name.
     */
    @Provides
    fun provideDeleteFolderUseCase(foldersRepository: DeleteFolderRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: PostExecutionThread): DeleteFolder {
        return DeleteFolder(foldersRepository, threadExecutor, postExecutionThread)
    }

    /**
     * EraseFolder has the same three dependencies as DeleteFolder, passed in the same
     * repository-first order.
     */
    @Provides
    fun provideEraseFolderUseCase(deleteFolderRepository: DeleteFolderRepository,
                                      threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread): EraseFolder {
        return EraseFolder(deleteFolderRepository, threadExecutor, postExecutionThread)
    }
}
