/*
 * Supplies Dagger with factories for the document use cases. Each factory combines the
 * ThreadExecutor and PostExecutionThread with the repository that use case reads or writes. Most
 * factories draw on DocumentsRepository or DeleteDocumentRepository. Tag and collection-count
 * lookups come from TagRepository and CollectionsRepository. Building GetFolderPathsForDocument
 * needs another use case, GetFoldersWithPaths, alongside two repositories, so Dagger must first
 * resolve that use case before this one can be created. No method is scoped, so every injection
 * produces a new instance.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetAllDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetCollectionDocumentsCount
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository

@Module
class DocumentsModule {

    /**
     * Dagger matches this method by its GetAllDocuments return type. Its name is unrelated to how
     * lookup works.
     */
    @Provides
    fun provideGetListOfDocumentsUseCase(documentsRepository: DocumentsRepository,
                                                   threadExecutor: ThreadExecutor,
                                                   postExecutionThread: PostExecutionThread): GetAllDocuments {
        return GetAllDocuments(threadExecutor, postExecutionThread, documentsRepository)
    }

    @Provides
    fun provideGetDocumentUseCase(documentsRepository: DocumentsRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread): GetDocumentDetails {
        return GetDocumentDetails(threadExecutor, postExecutionThread, documentsRepository)
    }

    @Provides
    fun provideRenameDocumentUseCase(threadExecutor: ThreadExecutor,
                                     postExecutionThread: PostExecutionThread,
                                     documentsRepository: DocumentsRepository): RenameDocument {
        return RenameDocument(threadExecutor, postExecutionThread, documentsRepository)
    }

    /**
     * GetAllTags is bound in this module but depends only on TagRepository, not on any document
     * repository.
     */
    @Provides
    fun provideGetAllTagsUseCase(tagRepository: TagRepository,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread): GetAllTags {
        return GetAllTags(threadExecutor, postExecutionThread, tagRepository)
    }

    /**
     * The document count for a collection is read through CollectionsRepository, so this binding
     * also requires a CollectionsRepository in the graph.
     */
    @Provides
    fun provideGetCollectionDocumentsCountUseCase(collectionsRepository: CollectionsRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread): GetCollectionDocumentsCount {
        return GetCollectionDocumentsCount(threadExecutor, postExecutionThread, collectionsRepository)
    }

    @Provides
    fun provideGetSimpleDocumentUseCase(documentsRepository: DocumentsRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread): GetSimpleDocument {
        return GetSimpleDocument(threadExecutor, postExecutionThread, documentsRepository)
    }

    /**
     * DeleteDocument, DeleteDocumentLocally and DeleteDocumentList all take the same
     * DeleteDocumentRepository type. Any change to that binding affects all three use cases
     * together.
     */
    @Provides
    fun provideDeleteDocumentUseCase(threadExecutor: ThreadExecutor,
                                     postExecutionThread: PostExecutionThread,
                                     deleteRepository: DeleteDocumentRepository): DeleteDocument {
        return DeleteDocument(threadExecutor, postExecutionThread, deleteRepository)
    }

    @Provides
    fun provideDeleteDocumentLocallyUseCase(threadExecutor: ThreadExecutor,
                                            postExecutionThread: PostExecutionThread,
                                            deleteRepository: DeleteDocumentRepository): DeleteDocumentLocally {
        return DeleteDocumentLocally(threadExecutor, postExecutionThread, deleteRepository)
    }

    @Provides
    fun provideDeleteDocumentsUseCase(threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread,
                                      deleteRepository: DeleteDocumentRepository): DeleteDocumentList {
        return DeleteDocumentList(threadExecutor, postExecutionThread, deleteRepository)
    }

    /**
     * This factory is the only one here that receives another use case as a dependency. Dagger
     * resolves GetFoldersWithPaths from its own binding before calling this method.
     */
    @Provides
    fun provideGetDocumentPath(threadExecutor: ThreadExecutor,
                               postExecutionThread: PostExecutionThread,
                               getFoldersWithPaths: GetFoldersWithPaths,
                               folderRepository: FoldersRepository,
                               collectionsRepository: CollectionsRepository): GetFolderPathsForDocument {
        // The constructor takes the folder-path use case first, then the folder repository, then
        // the collections repository. Both the second and third arguments are repositories of
        // different types, so swapping them would not compile.
        return GetFolderPathsForDocument(threadExecutor, postExecutionThread, getFoldersWithPaths, folderRepository,
                                         collectionsRepository)
    }

}
