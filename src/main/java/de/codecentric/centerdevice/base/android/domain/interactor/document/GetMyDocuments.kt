/*
 * Fetches one page of a user's documents in a given sort order. setData stores the user id,
 * offset, row count and sort criteria, and buildUseCaseObservable passes them to getUserDocuments.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class GetMyDocuments constructor(threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread,
                                 private val documentsRepository: DocumentsRepository) : UseCase<List<DocumentDomain>>(threadExecutor, postExecutionThread) {

    private var sortCriteria: SortCriteria? = null
    private var userId: String? = null
    /**
     * A value of -1 for offset and rows, like null for userId and sortCriteria, marks a field that
     * setData has not yet filled.
     */
    private var offset: Int = -1
    private var rows: Int = -1

    fun setData(userId: String, offset: Int, rows: Int, sortCriteria: SortCriteria) {
        this.userId = userId
        this.offset = offset
        this.rows = rows
        this.sortCriteria = sortCriteria
    }

    override fun buildUseCaseObservable(): Observable<List<DocumentDomain>> {
        // The error branch is taken only while offset, rows and userId all still hold their
        // defaults. After any setData call, the stored values go straight to the repository.
        return if (offset == -1 && rows == -1 && userId == null) {
            Observable.error(IllegalArgumentException("parameters for request are not set!!!"))
        } else {
            documentsRepository.getUserDocuments(userId as String, offset, rows, sortCriteria as SortCriteria)
        }
    }
}
