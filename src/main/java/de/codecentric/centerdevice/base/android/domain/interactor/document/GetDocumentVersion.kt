/*
 * Fetches one version of a document as a Single of DocumentDetailsDomain. It keeps no state
 * between calls: the document id and version travel in a Params passed to buildUseCaseSingle.
 * Params can only be made through from, which checks the id when it is built, so the build step
 * only has to handle a null Params.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Single

class GetDocumentVersion(threadExecutor: ThreadExecutor,
                         postExecutionThread: PostExecutionThread,
                         private val documentRepository: DocumentsRepository) :
        SingleUseCase<DocumentDetailsDomain, GetDocumentVersion.Params>(threadExecutor, postExecutionThread){

    override fun buildUseCaseSingle(params: Params?): Single<DocumentDetailsDomain> {
        // A non-null Params is forwarded as version first, then documentId. A null one falls
        // through the elvis operator to an error Single.
        return params?.let { documentRepository.getDocumentBy(it.version, it.documentId) }
                ?: Single.error(
                        IllegalArgumentException("Params mustn't be null at GetDocumentVersion class"))
    }

    class Params private constructor(val documentId: String, val version: Int) {
        companion object {
            /**
             * Throws at once on a blank id, so from("  ", 2) fails before any request is made. The
             * version is not checked, so any Int passes.
             */
            fun from(documentId: String, version: Int): Params {
                if (documentId.isBlank())
                    throw IllegalArgumentException("Invalid parameters for get version request!!!")
                return Params(documentId, version)
            }
        }
    }
}
