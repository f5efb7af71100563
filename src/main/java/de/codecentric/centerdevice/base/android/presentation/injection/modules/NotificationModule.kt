/*
 * Builds the three notification use cases from one set of collaborators: a notification
 * repository, a thread executor and a post-execution thread. The class holds no state, so each
 * call constructs a new use case, and the caller decides whether instances are reused.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.SaveNotification
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.UnregisterNotificationTokenWithServer
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository

class NotificationModule {

    /**
     * The constructor wants the repository first, ahead of the executor and the post-execution
     * thread, which reverses this method's parameter order.
     */
    fun provideSaveNotificationUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        notificationRepository: NotificationRepository): SaveNotification 
        = SaveNotification(notificationRepository, threadExecutor, postExecutionThread)

    /**
     * Wired the same way as the save use case, with the repository passed first; the unregister
     * provider below receives the same collaborators in the same order.
     */
    fun provideRegisterNotificationTokenUseCase(
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            notificationRepository: NotificationRepository): RegisterNotificationTokenWithServer
            = RegisterNotificationTokenWithServer(notificationRepository, threadExecutor, postExecutionThread)

    fun provideUnregisterNotificationTokenUseCase(
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            notificationRepository: NotificationRepository): UnregisterNotificationTokenWithServer
            = UnregisterNotificationTokenWithServer(notificationRepository, threadExecutor, postExecutionThread)
}
