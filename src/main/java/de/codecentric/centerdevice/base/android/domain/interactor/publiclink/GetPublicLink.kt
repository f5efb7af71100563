/*
 * Use case that loads one public link by id through the repository and emits it as a
 * PublicLinkDomain. setLinkId must be called before the observable is built. If it is not, the
 * observable emits an IllegalArgumentException instead of querying the repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.publiclink

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import io.reactivex.Observable

class GetPublicLink(threadExecutor: ThreadExecutor,
                    postExecutionThread: PostExecutionThread,
                    private val repository: PublicLinkRepository)
    : UseCase<PublicLinkDomain>(threadExecutor, postExecutionThread) {

    /**
     * Null until setLinkId is called, and it keeps the last id set, so repeated builds fetch the
     * same link.
     */
    private var linkId: String? = null

    override fun buildUseCaseObservable(): Observable<PublicLinkDomain> {
        // let reads the mutable property once, so the null check and the getLinkBy call see one
        // consistent value.
        this.linkId.let { id ->
            return if (id == null) {
                Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            } else {
                this.repository.getLinkBy(id)
            }
        }
    }

    fun setLinkId(linkId: String) {
        this.linkId = linkId
    }
}
