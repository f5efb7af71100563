package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

/**
 * This class is the link between the features layer and the domain layer (meaning it's an implementation of UseCase)
 * that fetches folders in a collection
 */
class GetFolders constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val foldersRepository: FoldersRepository
) : UseCase<List<FolderDomain>>(threadExecutor, postExecutionThread) {
    /**
     * Stays null until setCollectionId is called; the value is kept for later executions.
     */
    private var collectionId: String? = null

    fun setCollectionId(collectionId: String) {
        this.collectionId = collectionId
    }

    override fun buildUseCaseObservable(): Observable<List<FolderDomain>> {
        // A missing id is reported through the returned Observable, not thrown.
        if (collectionId == null) {
            return Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
        }

        // The null check above covers this, and the property is private and set only through
        // setCollectionId.
        return foldersRepository.getFolders(collectionId!!)
    }
}
