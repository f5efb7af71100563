/*
 * Use case that sends a token pair to the server through the notification repository and emits an
 * Int result. Call setData first to store the pair. buildUseCaseObservable then hands whatever is
 * stored at that moment to the repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.notifications

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository
import io.reactivex.Observable

class RegisterNotificationTokenWithServer(private val notificationRepository: NotificationRepository,
                                          threadExecutor: ThreadExecutor,
                                          postExecutionThread: PostExecutionThread) : UseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * Stays null until setData is called. The pair may be null and is passed on without any
     * check here.
     */
    private var fireBaseToken: Pair<String, String>? = null

    /**
     * The field is read when the observable is built. If setData has not been called yet, null is
     * sent. Calling setData later changes only observables built after that call.
     */
    public override fun buildUseCaseObservable(): Observable<Int> {
        return this.notificationRepository.registerNotificationTokenWithServer(this.fireBaseToken)
    }

    /**
     * Overwrites any earlier pair, and a null argument is stored as is.
     */
    fun setData(fireBaseToken: Pair<String, String>?) {
        this.fireBaseToken = fireBaseToken
    }

}
