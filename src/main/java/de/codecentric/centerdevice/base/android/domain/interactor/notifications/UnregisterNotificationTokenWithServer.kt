/*
 * Use case that asks the notification repository to unregister the token with the server and emits
 * the Int result. It needs no input, so nothing has to be set before the observable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.notifications

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository
import io.reactivex.Observable

class UnregisterNotificationTokenWithServer(private val notificationRepository: NotificationRepository,
                                            threadExecutor: ThreadExecutor,
                                            postExecutionThread: PostExecutionThread) : UseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * Delegates directly to the repository, which decides what is unregistered because no token is
     * passed.
     */
    public override fun buildUseCaseObservable(): Observable<Int> {
        return this.notificationRepository.unregisterNotificationTokenWithServer()
    }
}
