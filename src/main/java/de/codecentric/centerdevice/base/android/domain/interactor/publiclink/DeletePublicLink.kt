/*
 * Use case that deletes a public link by its id through the public link repository and emits an
 * Int result. Call setLinkId before building the observable, otherwise the observable fails with
 * an IllegalArgumentException.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.publiclink

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import io.reactivex.Observable

class DeletePublicLink(threadExecutor: ThreadExecutor,
                       postExecutionThread: PostExecutionThread,
                       private val repository: PublicLinkRepository)
    : UseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * Null until setLinkId is called, and it keeps the last id set after that.
     */
    private var linkId: String? = null

    override fun buildUseCaseObservable(): Observable<Int> {
        // let pins the current id so the null check and the deleteLink call use the same value.
        this.linkId.let { id ->
            return if (id == null) {
                Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            } else {
                this.repository.deleteLink(id)
            }
        }
    }

    fun setLinkId(linkId: String) {
        this.linkId = linkId
    }
}
