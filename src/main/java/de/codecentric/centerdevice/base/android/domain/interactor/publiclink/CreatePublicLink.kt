/*
 * Use case that creates a public link from a PublicLinkRequestDomain and emits the resulting
 * PublicLinkDomain. Call setRequest before building the observable. Without a request, the
 * observable fails with an IllegalArgumentException and the repository is never called.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.publiclink

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import io.reactivex.Observable

class CreatePublicLink(threadExecutor: ThreadExecutor,
                       postExecutionThread: PostExecutionThread,
                       private val repository: PublicLinkRepository)
    : UseCase<PublicLinkDomain>(threadExecutor, postExecutionThread) {

    /**
     * Stays null until setRequest is called and keeps the last request set, so it can be reused
     * for later builds.
     */
    private var requestDomain: PublicLinkRequestDomain? = null

    override fun buildUseCaseObservable(): Observable<PublicLinkDomain> {
        // let captures the current value of the mutable property once. The null check and the
        // createLink call then see the same reference, and the smart cast to non-null is allowed.
        this.requestDomain.let { request ->
            return if (request == null) {
                Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            } else {
                this.repository.createLink(request)
            }
        }
    }

    /**
     * Replaces any earlier request. The parameter is non-null, so once set, the field cannot be
     * cleared back to null.
     */
    fun setRequest(requestDomain: PublicLinkRequestDomain) {
        this.requestDomain = requestDomain
    }
}
