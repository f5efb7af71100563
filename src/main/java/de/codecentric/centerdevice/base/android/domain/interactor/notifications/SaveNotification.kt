/*
 * Use case that saves a NotificationDomain through the notification repository and emits the saved
 * result. When no notification is held, it returns an error observable instead of calling the
 * repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.notifications

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.NotificationDomain
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository
import io.reactivex.Observable

class SaveNotification(private val notificationRepository: NotificationRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread)
    : UseCase<NotificationDomain>(threadExecutor, postExecutionThread) {

    private var notificationDomain: NotificationDomain? = null

    override fun buildUseCaseObservable(): Observable<NotificationDomain> {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null for
        // the repository call.
        val notificationDomain = this.notificationDomain
        return if (notificationDomain == null)
            // A missing notification is reported as an IllegalArgumentException through the
            // observable's error channel rather than being thrown to the caller.
            Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
        else
            this.notificationRepository.saveNotification(notificationDomain)
    }

}
