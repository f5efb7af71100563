/*
 * Renames a document through DocumentsRepository and emits a String result. setData stores the id
 * and the new name before the use case runs.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class RenameDocument constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val documentsRepository: DocumentsRepository)
    : UseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Both stay null until setData is called.
     */
    private var documentId: String? = null
    private var documentName: String? = null

    /**
     * The error branch applies only when both the id and the name are null. Otherwise both are
     * cast to String and passed to renameDocument, id first, then name.
     */
    override fun buildUseCaseObservable(): Observable<String> = when {
        documentId == null && documentName == null -> Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
        else -> documentsRepository.renameDocument(documentId as String, documentName as String)
    }


    fun setData(documentId: String, documentName: String) {
        this.documentId = documentId
        this.documentName = documentName
    }
}
