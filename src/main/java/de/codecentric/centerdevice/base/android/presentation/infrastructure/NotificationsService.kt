/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and routes them through presenters.
 * onCreate injects dependencies and attaches the service as the view of the token and notification
 * presenters. onDestroy detaches both and disposes the token subscription. A message reaches the
 * notification presenter only while the notifications preference is on. The presenter answers
 * through onNotificationReceived, where the model type selects which notification the controller
 * builds. A new token is paired with the Firebase instance id and handed to the token presenter,
 * whose status result is only logged.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure

import android.content.Context

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController
import de.codecentric.centerdevice.base.android.presentation.model.NotificationModel
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.SaveNotificationPresenter
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

class NotificationsService : FirebaseMessagingService(), GetNotificationView, RegisterFCMTokenView {
    @Inject
    lateinit var getNotificationPresenter: GetNotificationPresenter

    @Inject
    lateinit var notificationsController: NotificationsController

    @Inject
    lateinit var saveNotification: SaveNotificationPresenter

    @Inject
    lateinit var registerToken: RegisterFCMTokenPresenter


    /**
     * Starts empty so onDestroy can dispose it even when no token arrived. Each onNewToken call
     * replaces it.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun onCreate() {
        super.onCreate()
        (applicationContext as CDApplication).appComponent.inject(this)
        registerToken.attachView(this)
        getNotificationPresenter.attachView(this)
    }

    override fun onDestroy() {
        getNotificationPresenter.detachView(this)
        registerToken.detachView(this)
        disposable.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // With notifications switched off, messages are dropped before any parsing.
        if (PresentationSharedPreferences.showNotifications()) {
            if (message != null) {
                getNotificationPresenter.handleRemoteMesage(message)
            }
        }
    }

    override fun onNotificationReceived(model: NotificationModel?) {
        if (model != null) {
                // The model is routed straight to a notification by type.
                onNotificationSaved(model)

        }
    }

    private fun onNotificationSaved(model: NotificationModel) {
        // A null type returns without a notification, and unrecognised types are ignored in the
        // same way. Example: "workflow" leads to createWorkflowNotification.
        when (model.type ?: return) {
            "reminder" -> notificationsController.createReminderNotification(model)
            "document-comment-added" -> notificationsController.createCommentAddedNotification(model)
            "documents-shared" -> notificationsController.createSharedNotification(model)
            "document-version-added" -> notificationsController.createNewDocumentVersionNotification(model)
            "workflow" -> notificationsController.createWorkflowNotification(model)
            else -> return
        }
    }

    override fun onNewToken(s: String?) {
        super.onNewToken(s)
        val instanceID = FirebaseInstanceId.getInstance()
        val id = instanceID.id
        val newToken = s


        // Both sources are Single.just, so zip emits once on subscription with first set to the
        // instance id and second set to the token.
        disposable = Single.zip(Single.just<String>(id),
                Single.just<String>(newToken!!),
                BiFunction<String, String, Pair<String, String>> { f, s -> Pair(f, s) })
                .subscribe({
                    if (it != null) {
                        Timber.d("Notification id: " + it.first)
                        registerToken.registerNotificationToken(it)

                    }
                }, { it?.printStackTrace() })
    }

    override fun notificationTokenRegister(status: Int) {
        // Every status other than 200 and 401 is reported as a failure. No outcome triggers a
        // retry here.
        when (status) {
            200 -> Timber.d("token is registered with server")
            401 -> Timber.d("unauthorized, register push token later")
            else -> Timber.d("failed to register token with server")
        }
    }

    /**
     * The service is itself a Context, so it serves as the presenters' context.
     */
    override val appContext: Context get() {
        return this
    }

    companion object

}
