/*
 * Fetches one page of a collection's documents, with a flag choosing the local source. setData
 * fills all five query fields in one call, and buildUseCaseObservable passes them straight to the
 * repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class GetCollectionDocuments(
        threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
) : UseCase<List<DocumentDomain>>(threadExecutor, postExecutionThread) {

    private var local = false
    private var collectionId :String? = null
    /**
     * offset and rows start at -1, but these defaults never reach the repository, because without
     * setData the collectionId!! check fails first.
     */
    private var offset = -1
    private var rows = -1
    private var sortCriteria :SortCriteria? = null

    /**
     * Unlike the other collection use cases, this one does not return an error stream: building it
     * before setData throws a null-pointer exception from the !! operators synchronously.
     */
    public override fun buildUseCaseObservable(): Observable<List<DocumentDomain>> =
            collectionsRepository.getCollectionDocuments(
                    local, collectionId!!, offset, rows, sortCriteria!!
            )

    fun setData(local: Boolean, collectionId: String, offset: Int, rows: Int, sortCriteria: SortCriteria) {
        this.local = local
        this.collectionId = collectionId
        this.offset = offset
        this.rows = rows
        this.sortCriteria = sortCriteria
    }
}
