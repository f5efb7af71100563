/*
 * Reverts a document to a given version through DocumentsRepository.revertTo. Callers build Params
 * with Params.from, which checks the id, and pass it to the use case. Null params produce an error
 * Single instead of a repository call.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Single

class RevertDocumentVersion constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val documentRepository: DocumentsRepository
) : SingleUseCase<String, RevertDocumentVersion.Params>(threadExecutor, postExecutionThread) {

    /**
     * run lets version and documentId be read without qualification. revertTo takes the version
     * first, then the id.
     */
    override fun buildUseCaseSingle(params: Params?): Single<String> = params?.run {
        documentRepository.revertTo(version, documentId)
    } ?: Single.error(IllegalArgumentException("Params mustn't be null at RevertDocumentVersion class"))

    /**
     * The private constructor forces every instance to come through from, so each Params has a
     * non-blank id. Any Int version is accepted.
     */
    class Params private constructor(
            val documentId: String,
            val version: Int
    ) {
        companion object {
            @Throws(IllegalArgumentException::class)
            fun from(documentId: String, version: Int): Params {
                // Blank means empty or whitespace only, so from("  ", 3) throws here,
                // synchronously at the caller rather than through the Single.
                if(documentId.isBlank()) {
                    throw IllegalArgumentException("Invalid parameters for add comment request!!!")
                }

                return Params(documentId, version)
            }
        }
    } // Params

}
