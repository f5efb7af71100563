/*
 * Runs a one-at-a-time upload queue. Callers queue upload models through the queue presenter. The
 * presenter reports the queue back through onFilesAddedToUpload, which starts the first pending
 * entry only while no upload is active. The controller is the attached view of three presenters,
 * so start must run before any callback can reach it. Progress and paused states go out on a
 * shared subject and are mirrored into notifications. currentUploadId is the one piece of state
 * that gates starting: it is cleared when an upload finishes or fails, which frees the slot for
 * the next one.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainPaused
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.createNewVersionUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.createUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelAllUploadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.StartUploadCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.StartUploadPresenter
import de.codecentric.centerdevice.base.android.presentation.util.getUploadName
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.net.ConnectException
import java.util.UUID
import javax.inject.Inject

import timber.log.Timber

/**
 * Built by constructor injection. It implements four presenter callback interfaces so that each
 * presenter it attaches to calls back into this single object.
 */
class UploadController @Inject constructor(
    private val uploadPresenter: StartUploadPresenter,
    private val notificationsController: NotificationsController,
    private val uploadsPresenter: QueueUploadsPresenter,
    private val cancelUploads: CancelUploadsPresenter,
    private val context: Context) : CancelAllUploadsCallback, CancelUploadCallback, QueueUploadsCallback, StartUploadCallback {

    companion object {
        /**
         * Held in the companion object, so every controller instance and every subscriber share
         * one stream. A PublishSubject only delivers events emitted after a subscriber attaches,
         * so a late subscriber misses earlier progress.
         */
        val uploadSubject: PublishSubject<StatProgressDomain> = PublishSubject.create<StatProgressDomain>()
    }

    private var disposable: Disposable = Disposables.empty()

    /**
     * Id of the running upload, or null when the slot is free. While it is non-null,
     * onFilesAddedToUpload starts nothing.
     */
    private var currentUploadId: String? = null

    fun addUploadsToQueue(viewModels: List<DocumentUploadsModel>) {
        uploadsPresenter.addUploads(viewModels)
    }

    /**
     * Attaches this controller as the view of all three presenters before asking for the queue, so
     * the resulting callbacks have a receiver.
     */
    fun start() {
        uploadPresenter.attachView(this)
        this.uploadsPresenter.attachView(this)
        cancelUploads.attachView(this)

        // The same empty-list call that onFileUploading uses to pick up the next queued upload.
        // Here it lets an upload still pending from earlier start without adding anything new.
        this.uploadsPresenter.addUploads(emptyList())
    }

    /**
     * Publishes each progress step to the shared subject, then to the notification. A done step
     * frees the slot and requests the queue again, which chains the uploads one after another.
     */
    override fun onFileUploading(progressDomain: StatProgressDomain) {

        uploadSubject.onNext(progressDomain)

        notificationsController.updateNotification(progressDomain, false)

        if (progressDomain.done) {
            // Upload finished, pick up the next queued one
            currentUploadId = null
            this.uploadsPresenter.addUploads(emptyList())
        }
    }


    /**
     * The parameter currentUploadId names the failed upload and shadows the field of the same
     * name. Every branch shows a message. All branches except the invalid-name and canceled cases
     * publish a paused state with zero progress values, so observers show the upload as paused
     * rather than gone.
     */
    override fun onError(currentUploadId: String, throwable: Throwable) {

        when (throwable) {
            is IllegalArgumentException -> {
                showMessage(context, context.getString(R.string.upload_file_invalid_name))
            }
            is ConnectException -> {
                showMessage(context, context.getString(R.string.upload_scheduled_while_offline_message))
                uploadSubject.onNext(StatProgressDomainPaused(currentUploadId, 0L, 0L, false))
            }
            is IOException -> {
                // Elvis binds tighter than ==, so a null message is compared as a non-matching
                // value and takes the else branch. Only a message exactly equal to "Canceled"
                // counts as cancellation; that case asks for the next queued upload and publishes
                // no paused state.
                if (throwable.message ?: "" == "Canceled") {
                    showMessage(context, context.getString(R.string.upload_canceled))
                    this.uploadsPresenter.addUploads(emptyList())
                } else {
                    // Other I/O failures are reported to Crashlytics and otherwise handled like
                    // the offline case.
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    showMessage(context, context.getString(R.string.upload_scheduled_while_offline_message))
                    uploadSubject.onNext(StatProgressDomainPaused(currentUploadId, 0L, 0L, false))
                }
            }
            else -> {
                // Any throwable not matched above is reported and shown as a generic upload error.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                showMessage(context, context.getString(R.string.upload_error_message))
                uploadSubject.onNext(StatProgressDomainPaused(currentUploadId, 0L, 0L, false))
            }
        }
        // Runs after every branch, including the invalid-name case, which publishes nothing on the
        // subject.
        notificationsController.cancelNotificationFor(currentUploadId)
        // The "this." prefix is needed to reach the field past the shadowing parameter. If the
        // field stayed set, onFilesAddedToUpload would never start another upload. Only the
        // canceled branch requests the queue here; after the other errors, the next upload starts
        // on the next addUploads call.
        this.currentUploadId = null
    }


    /**
     * Returns before logging when no entry is pending. Example: the queue is [finished A, pending
     * B, pending C] and the slot is free, so B becomes current, gets a notification and starts; C
     * waits for B's done callback. If another id is still current, the call does nothing.
     */
    override fun onFilesAddedToUpload(uploadsViewModels: List<DocumentUploadsModel>) {

        val nextUpload = uploadsViewModels.firstOrNull {
            it.isPending()
        } ?: return

        Timber.d("Upload added ${uploadsViewModels.size}")

        if (currentUploadId == null) {
            currentUploadId = nextUpload.documentId
            notificationsController.addUploadNotification(nextUpload)
            uploadPresenter.startUpload(nextUpload)
        }
    }

    /**
     * Only a cancel-all clears notifications here. A partial cancel leaves them alone, and single
     * cancellations are cleared through onUploadCanceled.
     */
    override fun onUploadsCanceled(all: Boolean) {
        if (all) {
            notificationsController.clearAll()
        }
    }

    override fun onUploadCanceled(uploadId: String) {
        notificationsController.cancelNotificationFor(uploadId)
    }

    /**
     * Each request gets a fresh random UUID as its upload id, so queuing the same path twice
     * yields two separate entries. The display name comes from the path, and folderId may be null.
     */
    fun addUploadRequest(path : String, tenant : TenantModel, folderId: Pair<Int, String>?, tags : List<String> = emptyList()) {
        val uniqueID = UUID.randomUUID().toString()
        addUploadsToQueue(listOf(createUploadsModel(uniqueID, path.getUploadName(), path, folderId, tags, tenant)))
    }

    /**
     * A null document queues nothing, with no message. A new version reuses the existing
     * documentId as its upload id, so that id becomes currentUploadId when it starts.
     */
    fun addUploadNewDocumentVersionRequest(path: String, document: DocumentDetailsModel?, tenant: TenantModel){
        if(document != null){
            addUploadsToQueue(listOf(createNewVersionUploadsModel(document.documentId, path.getUploadName(), path, tenant)))
        }
    }

    /**
     * Exposes the injected context to the presenters through a property required by one of the
     * callback interfaces.
     */
    override val appContext: Context get() = context
}
