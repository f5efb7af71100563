/*
 * Runs document downloads one at a time. Lists of documents go to the queue presenter, which
 * reports the whole queue back through onDocumentsAddedToDownload. From that report the controller
 * takes the first pending entry, shows a notification for it and asks the start presenter to
 * download it. Progress updates are published on the shared downloadSubject and shown in the
 * notification. When a download finishes, its slot is freed and the queue is read again so the
 * next pending document can start. The start, cancel-all and cancel presenters are attached only
 * in start(). The queue and PDF presenters are attached per request, and the lambda passed to each
 * detaches this controller again.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure

import android.content.Context

import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelAllDownloadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelAllDownloadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelDownloadCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsView
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartDownloadCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartPdfDownloadCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartPdfDownloadPresenter

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DownloadController (
        private val notificationsController: NotificationsController,
        private val queueDownloads: QueueDownloadsPresenter,
        private val startDownload: StartDownloadPresenter,
        private val startPdfDownload: StartPdfDownloadPresenter,
        private val cancelAllDownloads: CancelAllDownloadsPresenter,
        private val cancelDownload: CancelDownloadPresenter,
        private val context: Context
) : QueueDownloadsView,
    StartDownloadCallback,
    StartPdfDownloadCallback,
    CancelAllDownloadsCallback,
    CancelDownloadCallback {
  /**
   * Each update is published before the notification changes. On done, the id must be cleared
   * before the queue is read again, or onDocumentsAddedToDownload would see a busy slot and start
   * nothing.
   */
  override fun onDocumentDownloading(progressDomain: StatProgressDomain) {
    downloadSubject.onNext(progressDomain)
    notificationsController.updateNotification(progressDomain,true)
    if (progressDomain.done) {
      currentDownloadingId = null
      initAddToDownloads(listOf())
    }
  }

  /**
   * The notification of the current download is cancelled and its slot is freed.
   */
  override fun onError(throwable: Throwable) {
    // No queue refresh happens here, so the next download waits until addDownloadToQueue or
    // start() reads the queue again.
    notificationsController.cancelNotificationFor(currentDownloadingId)
    currentDownloadingId = null
  }

  /**
   * PDF progress goes to its own subject and gets no notification or queue handling.
   */
  override fun onPdfDocumentDownloading(statProgressDomain: StatProgressDomain) {
    pfdDownSubject.onNext(statProgressDomain)
  }

  /**
   * Single-slot lock: null means no download is running. It is set only when a download starts and
   * cleared on completion or error.
   */
  private var currentDownloadingId: String? = null
  fun addDownloadToQueue(documentViewModels: List<DocumentModel>) {
    initAddToDownloads(documentViewModels)
  }

  private fun initAddToDownloads(list: List<DocumentModel>) {
    queueDownloads.attachView(this)
    // The view is attached before each call because the lambda detaches it again.
    queueDownloads.addDownloads(list, {it.detachView(this)})
  }

  fun downloadPdf(detailsViewModel: DocumentDetailsModel) {
    startPdfDownload.attachView(this)
    startPdfDownload.startPdfDownload(detailsViewModel, {it.detachView(this)})
  }

  fun start() {
    startDownload.attachView(this)
    cancelAllDownloads.attachView(this)
    cancelDownload.attachView(this)
    // An empty list adds nothing but makes the presenter report the current queue, so pending
    // downloads can resume.
    initAddToDownloads(listOf())
  }

  override fun onDocumentsAddedToDownload(downloads: List<DocumentDownloadModel>) {
    Timber.e("added ${downloads.size}")
    try {
      // Example: for [done A, pending B, pending C], B is chosen. When no entry is pending,
      // first() throws NoSuchElementException, which is caught below.
      val downloadingDocument = downloads
          .filter { it.isPending() }
          .first()
      // If another download holds the slot, the chosen document stays pending until a later queue
      // report.
      if (currentDownloadingId == null) {
        currentDownloadingId = downloadingDocument.documentId
        notificationsController.addDownloadNotificationFor(downloadingDocument)
        startDownload.startDownload(downloadingDocument.documentId)
      }

    }catch (e: NoSuchElementException) {
      Timber.d("Download list is empty!")
    }


  }

  override val appContext: Context get() {
     return context
  }

  companion object {
    /**
     * Shared by every controller instance. A PublishSubject only emits to current subscribers, so
     * a late subscriber misses earlier progress.
     */
    val downloadSubject: PublishSubject<StatProgressDomain> = PublishSubject.create()
    val pfdDownSubject: PublishSubject<StatProgressDomain> = PublishSubject.create()
  }
}
