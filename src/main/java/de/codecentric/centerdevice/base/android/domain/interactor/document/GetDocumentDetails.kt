/*
 * Loads the details of one document from the documents repository and emits a
 * DocumentDetailsDomain. setDocumentId must run first. The build step checks the stored id and,
 * when it is absent, fails through the stream rather than by throwing.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class GetDocumentDetails(threadExecutor: ThreadExecutor,
                         postExecutionThread: PostExecutionThread,
                         private val documentsRepository: DocumentsRepository) :
        UseCase<DocumentDetailsDomain>(threadExecutor, postExecutionThread) {

    private var documentId: String? = null

    override fun buildUseCaseObservable(): Observable<DocumentDetailsDomain> {
        return when {
            // The check is for null only. The last id set is reused by every later build until it
            // is replaced.
            documentId == null -> Observable.error(
                    IllegalArgumentException("parameter document id cannot be null!!!"))
            else -> documentsRepository.getDocument(documentId!!)
        }
    }

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }
}
