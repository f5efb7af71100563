package de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestType
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.NotificationModel
import de.codecentric.centerdevice.base.android.presentation.model.toSharedDocuments
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.getBigNotificationIcon
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.subjects.PublishSubject

/**
 * The [NotificationsController] class is responsible for creating in-app notifications for the user.
 * Upload and download notifications show a progress bar and get an ID derived from the hash code
 * of their document ID.
 * All other notifications (shared, comment, new version, workflow, reminder) get an ID derived
 * from the current time.
 *
 * @property context: The context used to build the notifications.
 * @property intentController: The object which encapsulates featured intents.
 */
class NotificationsController(
    private val context: Context,
    private val intentController: IntentController,
    private val notificationManager: NotificationManager
) {

    // A map of notifications. Each item consists of document ID and NotificationCompat.
    private val notifications: HashMap<String, NotificationCompat.Builder> = HashMap()
    /**
     * createNotification plays this sound below Android 8. From Android 8 on, the channel's sound
     * applies instead.
     */
    private val defaultSoundUri: Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    // Channel ID for upload and download progress notifications.
    private val channelUploadDownload: String = context.getString(R.string.notification_channel_id)

    /**
     * This channel carries shared, comment, version, workflow and reminder notifications, and init
     * creates it with high importance.
     */
    private val channelNormal: String = context.getString(R.string.notification_channel_normal_id)

    // Bundle ID which identify the group.
    private val groupId: String = context.getString(R.string.notification_group_id)

    // The application name
    private val appName: String = context.getString(R.string.app_name)

    /**
     * NotificationChannel exists only from API 26, hence the guard. When a channel ID already
     * exists, creating it again updates only its name and description. Changing the importance
     * here therefore does not affect installs that already have the channel.
     */
    init {
        // create a custom Notification Channel for devices running with at least Android 8 - Oreo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val summaryDescription = "$appName notifications summary!"

            // Low importance keeps the frequent progress updates from playing sound or popping up.
            val channelForProgressBars = NotificationChannel(
                channelUploadDownload,
                appName,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = summaryDescription
                enableLights(true)
                lightColor = ContextCompat.getColor(context, R.color.color_accent)
                enableVibration(true)
            }

            // High importance lets shared, comment, version, workflow and reminder notifications
            // make sound and appear as heads-up alerts.
            val channelForNotifications = NotificationChannel(
                channelNormal,
                appName,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = summaryDescription
                enableLights(true)
                lightColor = ContextCompat.getColor(context, R.color.color_accent)
                enableVibration(true)
            }

            // Both channels are registered in one call, and each notification picks its channel by
            // ID.
            notificationManager
                .createNotificationChannels(listOf(channelForNotifications, channelForProgressBars))
        }
    }

    /**
     * Builds the notification summary. It is added only if the Android SDK is with version at least 24.
     *
     * @param group The bundle identifier of the group.
     * @param channelId The channel the summary is posted to.
     * @return NotificationCompat.Builder The summary of the notification.
     */
    private fun buildSummary(group: String, channelId: String): NotificationCompat.Builder {
        // Create a group summary notification. Groups together all the notifications of the app.
        val groupSummaryNotification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(appName)
            .setContentText(appName)
            .setColor(ContextCompat.getColor(context, R.color.color_accent))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notification) // Set the name of the status bar icon, shown in the notification
            .setLargeIcon(getBigNotificationIcon(context))
            .setAutoCancel(true)
            .setShowWhen(true)
            .setOnlyAlertOnce(true)
            .setGroup(group) // Set the ID used to group notifications together
            .setGroupSummary(true)
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            HomeActivity::class.java,
            "summary_no_tenant",
            "summary_no_tenant"
        )
        // Set PendingIntent to notification when notification is clicked.
        intent.putExtra("notification_open_documents", true)
        // SINGLE_TOP with CLEAR_TOP reuses a running HomeActivity and closes the activities above
        // it, instead of starting another instance.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = intentController.getFcmPendingIntent(
            context,
            HomeActivity::class.java,
            intent,
            createNotificationId()
        )
        groupSummaryNotification.setContentIntent(pendingIntent)
        return groupSummaryNotification
    }

    /**
     * Attaches a pending intent to a download notification
     *
     * @param builder a [NotificationCompat] builder to attach the intent to
     */
    private fun attachDownloadIntent(builder: NotificationCompat.Builder) {
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            HomeActivity::class.java,
            "summary_no_tenant",
            "summary_no_tenant"
        )
        // Set a PendingIntent to notification when notification is clicked.
        intent.putExtra("notification_open_downloads", true)
        // Same flags as the summary intent, so tapping reuses a running HomeActivity.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent =
            intentController.getFcmPendingIntent(
                context,
                HomeActivity::class.java,
                intent,
                createNotificationId()
            )
        builder.setContentIntent(pendingIntent)
    }

    /**
     * Adds in-app notification for download document.
     *
     * @param downloadModel The model which consists information about downloading document.
     */
    fun addDownloadNotificationFor(downloadModel: DocumentDownloadModel) {
        // If the document already has an entry, a repeated call posts nothing and keeps the
        // existing builder.
        val downloadModelDocumentId = downloadModel.documentId
        // Check if there is already notification for this document.
        if (!isNotificationIdAdded(downloadModelDocumentId)) {
            // There is not notification for document with ID documentId.
            // Create notification
            notifications[downloadModelDocumentId] = createDownloadNotification(downloadModel)
            val builder = notifications[downloadModelDocumentId]
            // The ID is derived from the document ID, so it stays the same for this document
            // while other entries come and go.
            val notificationId = getNotificationId(downloadModelDocumentId)
            notificationManager.notify(downloadModelDocumentId, notificationId, builder!!.build())
        }
    }

    /**
     * Updates current notification (for existing document ID) progress.
     *
     * @param statProgress The stat progress model which consists a current state of progress.
     * @param isDownload Boolean flag which indicates that a download process is running. Otherwise
     * a upload process is running.
     */
    fun updateNotification(statProgress: StatProgressDomain, isDownload: Boolean) {
        // If the notification is not created , don't update it.
        if (isNotificationIdAdded(statProgress.documentId)) {
            // The ID is read here, before onProgressDone removes the entry. The final notify then
            // still targets the same tag and ID pair.
            val notificationId = getNotificationId(statProgress.documentId)
            // if progress is done, remove the progressBar and clear the document from the list with notifications.
            if (statProgress.done) {
                onProgressDone(statProgress.documentId, isDownload, notificationId)
            } else {
                // the progress is running.
                updateOnProgress(statProgress, statProgress.documentId, notificationId)
            }
        }
    }

    /**
     * Updates the notification this when the progress is running. It is used for both upload and
     * download notifications.
     *
     * @param statProgress The current state of the progress.
     * @param documentId Current document ID.
     * @param notificationId Current notification ID related to the current document ID.
     */
    private fun updateOnProgress(
        statProgress: StatProgressDomain,
        documentId: String,
        notificationId: Int
    ) {
        // Set the progress in percent shown by the progress bar of the notification.
        var percentage = 0
        // With nothing read yet, the bar stays at 0 and size is not used.
        if (statProgress.bytesRead > 0) {
            percentage = getPercentage(statProgress.bytesRead, statProgress.size)
        }
        val builder = notifications[documentId]
        builder?.setProgress(100, percentage, false)
        // Only reached after updateNotification found the entry, so the builder is present.
        notificationManager.notify(documentId, notificationId, builder!!.build())
    }

    /**
     * Updates the notification this when the progress is done. It is used for both upload and
     * download notifications.
     *
     * @param documentId Current document ID.
     * @param isDownload Boolean indicator of the process - download/upload.
     * @param notificationId Current notification ID related to the current document ID.
     */
    private fun onProgressDone(documentId: String, isDownload: Boolean, notificationId: Int) {
        val builder = notifications[documentId]
        builder?.apply {
            // The progress is done. Remove the progress bar.
            setProgress(0, 0, false)
            // Change the notification title.
            val title = if (isDownload) context.getString(R.string.download_complete)
            else context.getString(R.string.upload_complete)
            setContentTitle(title)
        }
        // updateNotification has already checked that the entry exists, so the builder is present
        // here.
        notificationManager.notify(documentId, notificationId, builder!!.build())
        // The notification is not needed anymore. Remove it from the map with existing notifications.
        notifications.remove(documentId)
        // Posted after the final update so the group summary shows on the progress channel.
        addSummary(channelUploadDownload)
    }

    /**
     * Cancels all notifications and disposes the map.
     */
    fun clearAll() {
        // cancelAll removes every notification this app has posted, including the summary and the
        // time-based ones, not only the entries tracked in the map.
        notificationManager.cancelAll()
        notifications.clear()
    }

    /**
     * Checks if there is current document ID for which notification is added.
     *
     * @param documentId Current document ID.
     *
     * @return true if there is notification for document with id @documentID. Otherwise return false.
     */
    private fun isNotificationIdAdded(documentId: String): Boolean {
        return notifications.containsKey(documentId)
    }

    /**
     * Remove and cancels current notification from the notification's map.
     *
     * @param documentId Document id for which the notification should be cancelled. Each notification
     * is added to a map of notifications (documentId, notification instance).
     */
    fun cancelNotificationFor(documentId: String?) {
        if (notifications.isNotEmpty() && documentId != null) {
            // The ID is read before the entry is removed.
            // A null ID or an empty map cancels nothing.
            notificationManager.cancel(documentId, getNotificationId(documentId))
            notifications.remove(documentId)
        }
    }

    /**
     * Adds in-app notification for upload document.
     *
     * @param uploadsModel The upload model which consists information about uploading document.
     */
    fun addUploadNotification(uploadsModel: DocumentUploadsModel) {
        // If the document already has an entry, a repeated call posts nothing and keeps the
        // existing builder.
        val uploadsModelDocumentId = uploadsModel.documentId
        // Check if there is already notification for this document.
        if (!isNotificationIdAdded(uploadsModelDocumentId)) {
            notifications[uploadsModelDocumentId] = createUploadNotification(uploadsModel)
            // The ID is derived from the document ID, so it stays the same for this document
            // while other entries come and go.
            val notificationId = getNotificationId(uploadsModelDocumentId)
            val builder = notifications[uploadsModelDocumentId]
            notificationManager.notify(uploadsModelDocumentId, notificationId, builder!!.build())
        }
    }

    /**
     * Creates notification for download process.
     *
     * @param model The model which consists data of current document.
     *
     * @return new builder with group notification.
     */
    private fun createDownloadNotification(model: DocumentDownloadModel): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(context, channelUploadDownload)
            .setColor(ContextCompat.getColor(context, R.color.color_accent))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(appName)
            .setAutoCancel(true)
            .setContentText(model.fileName)
            .setLargeIcon(getBigNotificationIcon(context))
            .setGroup(groupId) // Set which notification group this notification belongs to
        // When model.isOriginal is true, the notification is titled as complete from the start.
        // This title replaces the appName title set above.
        val title =
            if (model.isOriginal) context.getString(R.string.download_complete) else context.getString(
                R.string.downloading
            )
        notification.setContentTitle(title)
        attachDownloadIntent(notification)
        return notification
    }

    /**
     * Gets the current notification ID. It is a number identifier for each notification.
     * Every notification is added to a map of notifications (documentId, notification instance).
     *
     * @param documentID String document ID for which the notification belongs to.
     *
     * @return Int current notification ID.
     */
    private fun getNotificationId(documentID: String): Int {
        // The ID is the document ID's hash code, so it does not change when other entries are
        // added or removed. Progress notifications are posted with the document ID as tag, so the
        // system identifies each one by that tag together with this ID.
        return documentID.hashCode()
    }

    /**
     * Creates notification for upload process.
     *
     * @param model The model which consists data of current document.
     *
     * @return new builder with group notification.
     */
    private fun createUploadNotification(model: DocumentUploadsModel): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(context, channelUploadDownload)
            .setColor(ContextCompat.getColor(context, R.color.color_accent))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(appName)
            .setAutoCancel(true)
            .setContentText(model.fileName)
            .setLargeIcon(getBigNotificationIcon(context))
            .setGroup(groupId) // Set which notification group this notification belongs to

        // The model's own title replaces the appName title set above.
        notification.setContentTitle(model.notificationTitle(context))
        attachUploadIntent(notification)
        return notification
    }

    /**
     * Attaches a pending intent to an upload notification
     *
     * @param builder a [NotificationCompat] builder to attach the intent to
     */
    private fun attachUploadIntent(builder: NotificationCompat.Builder) {
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            HomeActivity::class.java,
            "summary_no_tenant",
            "summary_no_tenant"
        )
        // Set PendingIntent to notification  when notification is clicked.
        intent.putExtra("notification_open_uploads", true)
        // Same flags as the summary intent, so tapping reuses a running HomeActivity.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = intentController.getFcmPendingIntent(
            context,
            HomeActivity::class.java,
            intent,
            createNotificationId()
        )
        builder.setContentIntent(pendingIntent)
    }

    /**
     * Creates a shared notification for user depends on current state (how many documents have been
     * shared, who create the notification).
     *
     * @param notificationModel The notification domain entity which consists information about
     * current user
     */
    fun createSharedNotification(notificationModel: NotificationModel) {
        // The model is emitted before any text is built. Subscribers therefore also receive models
        // that show no notification, such as those whose notificationModelData is null.
        notificationSubject.onNext(notificationModel)
        val tenantModel = notificationModel.tenant
        var intent: Intent
        if (notificationModel.isOneDocumentShared) {
            // Show intent which leads directly to details screen.
            intent = intentController.getFcmIntentWithDefaultExtras(
                context,
                DocumentDetailsBaseActivity::class.java,
                tenantModel?.tenantId,
                tenantModel?.tenantName
            )
            // Add more data to intent.
            intent.putExtra(
                "doc_id",
                notificationModel.notificationModelData?.sharedDocumentId
            )
            if (notificationModel.isUserVisible) {
                notificationModel.notificationModelData?.let {
                    val text = String.format(
                        context.getString(R.string.fcm_sharing_message_one_document),
                        it.creatorName, notificationModel.toSharedDocuments()
                    )
                    createNotification(
                        text,
                        intent,
                        HomeActivity::class.java,
                        notificationModel.timeStamp
                    )
                }
            } else {
                notificationModel.notificationModelData?.let {
                    val text = String.format(
                        context.getString(R.string.fcm_sharing_message_one_document_not_visible_user),
                        notificationModel.toSharedDocuments()
                    )
                    createNotification(
                        text,
                        intent,
                        HomeActivity::class.java,
                        notificationModel.timeStamp
                    )
                }
            }
        } else {
            intent = intentController.getFcmIntentWithDefaultExtras(
                context,
                HomeActivity::class.java,
                tenantModel?.tenantId,
                tenantModel?.tenantName
            )
            if (notificationModel.isUserVisible) {
                notificationModel.notificationModelData?.let {
                    val text = String.format(
                        context.getString(R.string.fcm_sharing_message_more_documents),
                        it.creatorName, it.count
                    )
                    createNotification(
                        text,
                        intent,
                        HomeActivity::class.java,
                        notificationModel.timeStamp
                    )
                }
            } else {
                notificationModel.notificationModelData?.let {
                    val text = String.format(
                        context.getString(R.string.fcm_sharing_message_more_documents_not_visible_user),
                        it.count
                    )
                    createNotification(
                        text,
                        intent,
                        HomeActivity::class.java,
                        notificationModel.timeStamp
                    )
                }
            }
        }
    }

    /**
     * Creates a comment added notification for user depends on current state (user is visible)
     *
     * @param notificationModel The notification domain entity which consists information about
     * current user
     */
    fun createCommentAddedNotification(notificationModel: NotificationModel) {
        notificationSubject.onNext(notificationModel)
        val tenantModel = notificationModel.tenant
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            DocumentDetailsBaseActivity::class.java,
            tenantModel?.tenantId,
            tenantModel?.tenantName
        ).apply {
            // Add more data to intent.
            putExtra(
                "doc_id",
                notificationModel.notificationModelData?.documentId
            )
            // Open the comments tab of the details screen.
            putExtra(
                "details_tab_number",
                5
            )
        }

        if (notificationModel.isUserVisible) {
            val text = String.format(
                context.getString(R.string.fcm_comment_added_message),
                notificationModel.notificationModelData?.creatorName,
                notificationModel.notificationModelData?.filename,
                notificationModel.notificationModelData?.comment?.let { StringUtils.abbreviate(it, 100) }
            )

            createNotification(
                text,
                intent,
                HomeActivity::class.java,
                notificationModel.timeStamp
            )
        } else {
            val text = String.format(
                context.getString(R.string.fcm_comment_added_message_not_visible_user),
                notificationModel.notificationModelData?.filename
            )

            createNotification(
                text,
                intent,
                DocumentDetailsBaseActivity::class.java,
                notificationModel.timeStamp
            )
        }
    }

    /**
     * Creates a new document version added notification for user depends on current state (user is visible)
     *
     * @param notificationModel The notification domain entity which consists information about
     * current user
     */
    fun createNewDocumentVersionNotification(notificationModel: NotificationModel) {
        notificationSubject.onNext(notificationModel)
        val tenantModel = notificationModel.tenant
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            DocumentDetailsBaseActivity::class.java,
            tenantModel?.tenantId,
            tenantModel?.tenantName
        ).apply {
            // Add more data to intent.
            putExtra(
                "doc_id",
                notificationModel.notificationModelData?.documentId
            )
        }

        if (notificationModel.isUserVisible) {
            val text = String.format(
                context.getString(R.string.fcm_new_document_version_message),
                notificationModel.notificationModelData?.creatorName,
                notificationModel.notificationModelData?.filename
            )

            createNotification(
                text,
                intent,
                HomeActivity::class.java,
                notificationModel.timeStamp
            )
        } else {
            val text = String.format(
                context.getString(R.string.fcm_new_document_version_message_not_visible_user),
                notificationModel.notificationModelData?.filename
            )

            createNotification(
                text,
                intent,
                DocumentDetailsBaseActivity::class.java,
                notificationModel.timeStamp
            )
        }
    }

    /**
     * Creates a workflow notification for user depending on the current worfklow type.
     *
     * @param notificationModel The notification domain entity which consists information about
     * current user
     */
    fun createWorkflowNotification(notificationModel: NotificationModel) {
        // The model is emitted even when workflowType matches neither approval nor read. In that
        // case no notification is posted.
        notificationSubject.onNext(notificationModel)
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            DocumentDetailsBaseActivity::class.java,
            notificationModel.tenant?.tenantId,
            notificationModel.tenant?.tenantName
        ).apply {
            // Add more data to intent.
            putExtra(
                "doc_id",
                notificationModel.notificationModelData?.documentId
            )
            // Open the requests tab of the details screen.
            putExtra(
                "details_tab_number",
                2
            )
        }

        val workflowType = notificationModel.notificationModelData?.workflowType

        if (workflowType == WorkflowRequestType.APPROVAL.type) {
            // Approval request
            createApprovalNotification(intent, notificationModel)
        } else if (workflowType == WorkflowRequestType.READ.type) {
            // Read request
            createReadNotification(intent, notificationModel)
        }
    }

    /**
     * Creates a reminder notification for user.
     *
     * @param notificationModel The notification domain entity which consists information about
     * current user
     */
    fun createReminderNotification(notificationModel: NotificationModel) {
        notificationSubject.onNext(notificationModel)
        val intent = intentController.getFcmIntentWithDefaultExtras(
            context,
            DocumentDetailsBaseActivity::class.java,
            notificationModel.tenant?.tenantId,
            notificationModel.tenant?.tenantName
        ).apply {
            // Add more data to intent.
            putExtra(
                "doc_id",
                notificationModel.notificationModelData?.documentId
            )
        }

        createNotification(
            getReminderText(notificationModel),
            intent,
            DocumentDetailsBaseActivity::class.java,
            notificationModel.timeStamp
        )
    }

    private fun getReminderText(model: NotificationModel): String {

        val reminderNote = model.notificationModelData?.reminderNote

        // A null, empty or whitespace-only note falls back to the text without a note. Otherwise
        // the note is abbreviated with a limit of 100.
        if (!reminderNote.isNullOrBlank()) {
            return String.format(
                context.getString(R.string.notification_reminder_with_note),
                model.notificationModelData?.filename,
                StringUtils.abbreviate(reminderNote, 100)
            )
        }

        return String.format(
            context.getString(R.string.notification_reminder),
            model.notificationModelData?.filename
        )
    }

    /**
     * Creates an approval notification for user
     *
     * @param intent The intent for notification
     * @param model the model which consists the data for user
     */
    private fun createApprovalNotification(intent: Intent, model: NotificationModel) {
        val text: String
        val isUserVisible = model.isUserVisible
        val workflowAction = model.notificationModelData?.workflowAction

        if (isUserVisible) {
            if (workflowAction == WorkflowStatus.CREATED.value()) {
                text = String.format(
                    context.getString(R.string.notification_workflow_approval_created),
                    model.notificationModelData?.creatorName,
                    model.notificationModelData?.filename
                )
            } else {
                // Any action other than created or confirmed shows the rejected text, and that
                // includes a null action.
                text = if (workflowAction == WorkflowResult.CONFIRMED.result()) {
                    String.format(
                        context.getString(R.string.notification_workflow_approval_confirmed),
                        model.notificationModelData?.creatorName,
                        model.notificationModelData?.filename
                    )
                } else {
                    String.format(
                        context.getString(R.string.notification_workflow_approval_rejected),
                        model.notificationModelData?.creatorName,
                        model.notificationModelData?.filename
                    )
                }
            }
        } else {
            if (workflowAction == WorkflowStatus.CREATED.value()) {
                text = String.format(
                    context.getString(R.string.notification_workflow_approval_created_unknown_user),
                    model.notificationModelData?.filename
                )
            } else {
                // As above, any action other than created or confirmed, including null, shows the
                // rejected text.
                text = if (workflowAction == WorkflowResult.CONFIRMED.result()) {
                    String.format(
                        context.getString(R.string.notification_workflow_approval_confirmed_unknown_user),
                        model.notificationModelData?.filename
                    )
                } else {
                    String.format(
                        context.getString(R.string.notification_workflow_approval_rejected_unknown_user),
                        model.notificationModelData?.filename
                    )
                }
            }
        }

        createNotification(text, intent, HomeActivity::class.java, model.timeStamp)
    }

    /**
     * Creates the text and notification for a read request, depending on whether the request
     * was created or confirmed.
     *
     * @param intent The intent for notification
     * @param model the model which consists the data for user
     */
    private fun createReadNotification(intent: Intent, model: NotificationModel) {
        val text: String
        val isUserVisible = model.isUserVisible
        val workflowAction = model.notificationModelData?.workflowAction

        if (isUserVisible) {
            if (workflowAction == WorkflowStatus.CREATED.value()) {
                text = String.format(
                    context.getString(R.string.notification_workflow_read_created),
                    model.notificationModelData?.creatorName, model.notificationModelData?.filename
                )
            } else {
                // Any action other than created shows the confirmed text, and that includes a null
                // action.
                text = String.format(
                    context.getString(R.string.notification_workflow_read_confirmed),
                    model.notificationModelData?.creatorName, model.notificationModelData?.filename
                )
            }
        } else {
            if (workflowAction == WorkflowStatus.CREATED.value()) {
                text = String.format(
                    context.getString(R.string.notification_workflow_read_created_unknown_user),
                    model.notificationModelData?.filename
                )
            } else {
                // Any action other than created, including null, shows the confirmed text.
                text = String.format(
                    context.getString(R.string.notification_workflow_read_confirmed_unknown_user),
                    model.notificationModelData?.filename
                )
            }
        }
        createNotification(text, intent, HomeActivity::class.java, model.timeStamp)
    }

    /**
     * Creates and shows a notification in the normal channel with a new time based ID.
     *
     * @param text The text which should be shown to user.
     * @param intent The intent which will be launched when user touch the notification.
     * @param c Class extends an activity which should be open when the
     * notification is clicked
     * @param timeStamp The time when notification is created.
     */
    private fun createNotification(
        text: String,
        intent: Intent,
        c: Class<*>,
        timeStamp: Long
    ) {
        // One value serves both the pending intent and notify. These notifications are posted
        // without a tag, unlike the progress notifications, which are tagged with the document ID.
        val notificationId = createNotificationId()
        // Set PendingIntent to notification  when notification is clicked.
        val pendingIntent = intentController.getFcmPendingIntent(context, c, intent, notificationId)

        // From Android 8 on, the channelNormal settings decide sound and vibration. setSound and
        // setVibrate take effect only below that.
        val notification = NotificationCompat.Builder(context, channelNormal)
            .setColor(ContextCompat.getColor(context, R.color.color_accent))
            .setSmallIcon(R.drawable.ic_notification) // Set the name of the status bar icon, shown in the notification
            .setContentTitle(appName)
            .setContentText(text)
            .setStyle(// Allows to display more content as in a normal notification.
                NotificationCompat.BigTextStyle().bigText(text)
            )
            .setLargeIcon(getBigNotificationIcon(context))
            .setAutoCancel(true)
            .setWhen(timeStamp)
            .setGroup(groupId)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setVibrate(longArrayOf(100))

        notificationManager.notify(notificationId, notification.build())
        // The summary goes to the normal channel here and to the progress channel from
        // onProgressDone. Each call replaces the previous summary because the ID is fixed.
        addSummary(channelNormal)
    }

    /**
     * Attaches the notification summary if the SDK is with version at least 24
     * Called from [onProgressDone] and [createNotification]
     *
     */
    private fun addSummary(channelId: String) {
        // Group summaries are posted only from Android 7 (API 24). Below that, no summary is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val summary = buildSummary(groupId, channelId)
            // Fixed ID, so a new summary replaces the previous one.
            notificationManager.notify(
                2404,
                summary.build()
            )
        }
    }

    /**
     * Creates a unique id for each notification depends on the current time.
     *
     * @return Int identification number of current notification.
     */
    private fun createNotificationId(): Int {
        // Drops the first five digits of the millisecond clock and keeps the rest, which is at
        // most eight digits and always fits in an Int. For example, 1234567890123 becomes
        // "67890123" and then 67890123. Calls within the same millisecond return the same value,
        // and the values repeat every 100,000,000 ms.
        return System.currentTimeMillis().toString().substring(5).toInt()
    }

    /**
     * Gets percentage of current download/upload process.
     *
     * @param bytesRead Long number of read bytes for current document
     * @param bytesTotal Long number of total bytes for current document.
     *
     * @return Int progress' value.
     */
    private fun getPercentage(bytesRead: Long, bytesTotal: Long): Int {
        // Multiplying as Long before dividing keeps large byte counts from overflowing. For
        // example, 512 of 2048 bytes gives 51200 / 2048 = 25. Integer division rounds down, so the
        // result reaches 100 only when every byte is read. bytesTotal must not be zero.
        return (bytesRead * 100L / bytesTotal).toInt()
    }

    /**
     * The subject is shared by all instances. As a PublishSubject, it delivers to a subscriber
     * only the models emitted after it subscribed, with no replay.
     */
    companion object {
        /**
         * Emits every notification model for which a notification is created.
         */
        val notificationSubject: PublishSubject<NotificationModel> = PublishSubject.create()
    }
}
