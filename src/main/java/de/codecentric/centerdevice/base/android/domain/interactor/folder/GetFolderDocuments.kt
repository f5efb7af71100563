/*
 * Fetches a page of documents in one folder through the folders repository, as a UseCase
 * observable. Callers must call setFolderId before the observable is built, because
 * buildUseCaseObservable reads the fields it stores. Until then folderId is null, so the
 * observable is an IllegalArgumentException error.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

/**
 * This class is the link between the features layer and the domain layer (meaning it's an implementation of UseCase)
 * that fetches documents in a folder
 */
class GetFolderDocuments
constructor(threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            private val foldersRepository: FoldersRepository) : UseCase<List<DocumentDomain>>(threadExecutor, postExecutionThread) {

    private var folderId: String? = null
    // offset and rows stay at -1 until setFolderId runs, and they are passed to the repository
    // unchanged.
    private var offset = -1
    private var rows = -1
    private var sortCriteria: SortCriteria? = null

    override fun buildUseCaseObservable(): Observable<List<DocumentDomain>> {
        val folderId = folderId ?: return Observable.error(IllegalArgumentException("invalid parameters for request!!!"))

        return foldersRepository.getDocumentsInFolder(folderId, offset, rows, sortCriteria!!)
    }

    // Sets all four request fields together, so a later build sees a matching folder, offset, rows
    // and sort criteria.
    fun setFolderId(folderId: String, offset: Int, rows: Int, sortCriteria: SortCriteria) {
        this.folderId = folderId
        this.offset = offset
        this.rows = rows
        this.sortCriteria = sortCriteria
    }
}
