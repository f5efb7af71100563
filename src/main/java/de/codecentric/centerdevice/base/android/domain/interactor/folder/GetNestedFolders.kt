package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

/**
 * This class is the link between the features layer and the domain layer (meaning it's an implementation of UseCase)
 * that fetches nested folders in a collection
 */
class GetNestedFolders
constructor(threadExecutor: ThreadExecutor,
                     postExecutionThread: PostExecutionThread,
                     private val foldersRepository: FoldersRepository) : UseCase<List<FolderDomain>>(threadExecutor, postExecutionThread) {
    // Stays null until setData is called and is kept for later executions.
    private var rootFolderId: String? = null

    override fun buildUseCaseObservable(): Observable<List<FolderDomain>> {
        // The local val gives a non-null copy, and a missing id is emitted as an error instead of
        // being thrown.
        val rootFolderId = rootFolderId ?: return Observable.error(IllegalArgumentException("invalid parameters for request!!!"))

        return foldersRepository.getNestedFolders(rootFolderId)
    }

    fun setData(rootFolderId: String) {
        this.rootFolderId = rootFolderId
    }

}
