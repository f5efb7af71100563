/*
 * Requests a page of documents from the documents repository, sized by offset and rows and ordered
 * by a SortCriteria. setData stores all three together and must run before the observable is
 * built. Until then both numbers hold -1, and the build step returns an error stream.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class GetAllDocuments(threadExecutor: ThreadExecutor,
                      postExecutionThread: PostExecutionThread,
                      private val documentsRepository: DocumentsRepository) :
        UseCase<List<DocumentDomain>>(threadExecutor, postExecutionThread) {

    private var offset: Int = -1
    private var rows: Int = -1
    private var sortCriteria: SortCriteria? = null


    override fun buildUseCaseObservable(): Observable<List<DocumentDomain>> {
        return when {
            // The error branch needs both values to be -1, as they are before setData runs.
            // setData(0, 20, criteria) goes to the repository, and so does setData(-1, 20,
            // criteria), because only one value is -1. Once setData has run, sortCriteria is
            // non-null.
            offset == -1 && rows == -1 -> Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            else -> documentsRepository.getDocuments(offset, rows, sortCriteria!!)
        }
    }

    fun setData(offset: Int, rows: Int, sortCriteria: SortCriteria) {
        this.offset = offset
        this.rows = rows
        this.sortCriteria = sortCriteria
    }
}
