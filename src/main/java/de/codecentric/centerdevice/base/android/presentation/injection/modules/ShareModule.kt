/*
 * Builds use cases that share and unshare documents, document lists, collections and folders, plus
 * two use cases that read users and groups. Each method hands its repository or repositories, a
 * thread executor and a post-execution thread to one constructor and returns the new object; the
 * class keeps no state. Constructor argument order differs between use cases: the document and
 * collection ones take the repository first, the folder ones take it last, and the user-and-group
 * ones put their repositories ahead of the threads.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.collection.ShareCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.UnShareCollection
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocumentList
import de.codecentric.centerdevice.base.android.domain.interactor.folder.ShareFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.UnShareFolder
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetUsersAndGroupsBySearchTerm
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository

/**
 * The first six provider methods here take the post-execution thread as their first parameter,
 * unlike the later ones, so any caller using positional arguments must follow each method's own
 * order.
 */
class ShareModule {

    /**
     * The documents repository goes first into the constructor, then the executor, then the
     * post-execution thread; the document-list and unshare-document providers below follow the
     * same pattern.
     */
    fun provideShareDocumentUseCase(postExecutionThread: PostExecutionThread,
                                     threadExecutor: ThreadExecutor,
                                     documentsRepository: DocumentsRepository): ShareDocument 
        = ShareDocument(documentsRepository, threadExecutor, postExecutionThread)

    fun provideShareDocumentsUseCase(postExecutionThread: PostExecutionThread,
                                     threadExecutor: ThreadExecutor,
                                     documentsRepository: DocumentsRepository): ShareDocuments
            = ShareDocuments(documentsRepository, threadExecutor, postExecutionThread)

    /**
     * Sharing and unsharing a collection both use the collections repository in repository-first
     * order.
     */
    fun provideShareCollectionUseCase(postExecutionThread: PostExecutionThread,
                                       threadExecutor: ThreadExecutor,
                                       collectionsRepository: CollectionsRepository): ShareCollection 
        = ShareCollection(collectionsRepository, threadExecutor, postExecutionThread)

    fun provideUnshareCollectionUseCase(postExecutionThread: PostExecutionThread,
                                         threadExecutor: ThreadExecutor,
                                         collectionsRepository: CollectionsRepository): UnShareCollection 
        = UnShareCollection(collectionsRepository, threadExecutor, postExecutionThread)

    fun provideUnshareDocumentUseCase(postExecutionThread: PostExecutionThread,
                                       threadExecutor: ThreadExecutor,
                                       documentsRepository: DocumentsRepository): UnShareDocument 
        = UnShareDocument(documentsRepository, threadExecutor, postExecutionThread)

    fun provideUnshareDocumentListUseCase(postExecutionThread: PostExecutionThread,
                                       threadExecutor: ThreadExecutor,
                                       documentsRepository: DocumentsRepository): UnShareDocumentList
            = UnShareDocumentList(documentsRepository, threadExecutor, postExecutionThread)

    /**
     * Needs both the users and the groups repository, passed in that order ahead of the two
     * threads.
     */
    fun provideSearchGroupsAndUsersUsecase(
            usersRepository: UsersRepository,
            groupsRepository: GroupsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): GetUsersAndGroupsBySearchTerm {

        return GetUsersAndGroupsBySearchTerm(
                usersRepository,
                groupsRepository,
                threadExecutor,
                postExecutionThread)
    }

    /**
     * Adds the tenants repository as a third source after users and groups; the constructor order
     * must match this exact sequence of users, groups, tenants, executor and post-execution
     * thread.
     */
    fun provideAllGroupsAndUsersUsecase(
            usersRepository: UsersRepository,
            groupsRepository: GroupsRepository,
            tenantsRepository: TenantsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): GetAllUsersAndGroups {

        return GetAllUsersAndGroups(
                usersRepository,
                groupsRepository,
                tenantsRepository,
                threadExecutor,
                postExecutionThread
        )
    }

    /**
     * Folder sharing puts the repository last, after the executor and the post-execution thread,
     * which is the reverse of the document and collection use cases above.
     */
    fun provideShareFolderUseCase(
            foldersRepository: FoldersRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): ShareFolder 
            = ShareFolder(threadExecutor, postExecutionThread, foldersRepository)

    /**
     * Built exactly like the share-folder use case, with the folders repository in last position.
     */
    fun provideSUnhareFolderUseCase(
            foldersRepository: FoldersRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): UnShareFolder
            = UnShareFolder(threadExecutor, postExecutionThread, foldersRepository)
}
