/*
 * Use case that updates an existing public link, given its id and a new PublicLinkRequestDomain,
 * and emits the updated link. setIdAndRequest sets both values together before the observable is
 * built. If either value is missing, the observable fails with an IllegalArgumentException.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.publiclink

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import io.reactivex.Observable

class UpdatePublicLink(threadExecutor: ThreadExecutor,
                       postExecutionThread: PostExecutionThread,
                       private val repository: PublicLinkRepository)
    : UseCase<PublicLinkDomain>(threadExecutor, postExecutionThread) {

    private var linkId: String? = null
    private var linkRequest: PublicLinkRequestDomain? = null

    override fun buildUseCaseObservable(): Observable<PublicLinkDomain> {
        // Both properties are copied to local vals so that the combined null check smart-casts
        // them for updateLink.
        val id = this.linkId
        val request = this.linkRequest
        // Both values are required. In this class they can only be set together, so either both
        // are present or neither is.
        return if (id != null && request != null) {
            this.repository.updateLink(id, request)
        } else {
            Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
        }
    }

    /**
     * Sets the id and request in a single call, so the pair cannot be half-updated and replaces
     * any earlier values.
     */
    fun setIdAndRequest(linkId: String, linkRequest: PublicLinkRequestDomain) {
        this.linkId = linkId
        this.linkRequest = linkRequest
    }
}
