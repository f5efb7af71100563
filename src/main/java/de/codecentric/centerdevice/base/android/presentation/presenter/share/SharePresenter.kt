/*
 * Presenter that sends share requests for one document, several documents, a collection or a
 * folder, and reports each outcome to an attached ShareView. attachView must come before any share
 * call, and detachView clears the view and disposes all four interactors. Each share call shows
 * loading, stores its request on the matching interactor with setData, then calls execute with an
 * observer. The observers turn the returned status into onShareComplete or
 * onShareCompleteWithError with the failed users and groups. They hide loading when the stream
 * completes and show a message from ErrorMessageFactory when it fails.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.ShareCollection
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.folder.ShareFolder
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

/**
 * [SharePresenter] shares [documents][Document], [folders][Folder] and [collections][Collection].
 */
class SharePresenter(
  private val shareDocument: ShareDocument, private val shareDocuments: ShareDocuments,
  private val shareCollection: ShareCollection, private val shareFolder: ShareFolder
) {
  /**
   * Null before attachView and after detachView. Every share method throws while it is null, and
   * ShareFolderObserver reads this field each time a callback arrives.
   */
  private var view: ShareView? = null

  fun attachView(view: ShareView) {
    this.view = view
  }

  /**
   * The argument is not compared with the stored view, so whichever view is attached is cleared.
   * Then dispose is called on each of the four interactors.
   */
  fun detachView(view: ShareView) {
    this.view = null

    shareDocument.dispose()
    shareDocuments.dispose()
    shareCollection.dispose()
    shareFolder.dispose()
  }

  /**
   * groups, emails and comment default to empty. A call with only documentId and users therefore
   * sends empty lists and an empty comment. setData has to run before execute, because execute
   * receives only the observer and not the request.
   */
  fun shareDocument(
    documentId: String, users: List<String>, groups: List<String> = emptyList(),
    emails: List<String> = emptyList(), comment: String = ""
  ) {
    if (view != null) {
      view!!.showLoading()
      shareDocument.setData(createShareDocumentRequest(documentId, users, groups, emails, comment))
      shareDocument.execute(ShareDocumentObserver(view))
    } else {
      // Reached when no view is attached, for example before attachView or after detachView.
      throw IllegalArgumentException("View interface cannot be null!")
    }
  }

  /**
   * All ids go into one request. createShareDocumentsRequest takes emails before groups, and the
   * arguments here are passed in that order.
   */
  fun shareDocuments(
    documentId: List<String>, users: List<String>, groups: List<String> = emptyList(),
    emails: List<String> = emptyList(), comment: String = ""
  ) {
    if (view != null) {
      view!!.showLoading()
      shareDocuments.setData(createShareDocumentsRequest(documentId, users, emails, groups, comment))
      // Uses the same observer as the single-document path, because both interactors report a
      // DocumentShareStatus.
      shareDocuments.execute(ShareDocumentObserver(view!!))
    } else {
      throw IllegalArgumentException("View interface cannot be null!")
    }
  }

  /**
   * Collection sharing carries no emails or comment; only the id, users and groups go into the
   * request.
   */
  fun shareCollection(collectionId: String, users: List<String>, groups: List<String>) {
    if (view != null) {
      view!!.showLoading()
      shareCollection.setData(ShareCollectionRequestDomain(collectionId = collectionId, users = users, groups = groups))
      shareCollection.execute(ShareCollectionObserver(view))
    } else {
      throw IllegalArgumentException("View interface cannot be null!")
    }
  }

  fun shareFolder(folderId: String, users: List<String>, groups: List<String>) {
    if (view != null) {
      view!!.showLoading()
      shareFolder.setData(ShareFolderDomainRequest(folderId = folderId, users = users, groups = groups))
      // Unlike the other paths, this observer is given no view and uses the presenter's field
      // instead.
      shareFolder.execute(ShareFolderObserver())
    } else {
      throw IllegalArgumentException("View interface cannot be null!")
    }
  }

  /**
   * An inner class, so it sees the presenter's current view when each callback arrives. After
   * detachView, its view?. calls do nothing.
   */
  inner class ShareFolderObserver : DefaultObserver<FolderShareStatus>() {
    override fun onNext(result: FolderShareStatus) {
      (result as? ShareFolderCompletedWithoutErrors)?.let {
        view?.onShareComplete()
      }
      (result as? ShareFolderCompletedWithErrors)?.let {
        view?.onShareCompleteWithError(it.failedUsers, it.failedGroups)
      }
    }

    override fun onComplete() {
      view?.hideLoading()
    }

    /**
     * The error is logged through Timber before it is turned into a message for the view.
     */
    override fun onError(exception: Throwable) {
      Timber.e(exception)
      val errorMessage = ErrorMessageFactory.create(view!!.appContext, exception as Exception)
      view?.apply {
        hideLoading()
        showError(errorMessage)
      }
    }
  }

  /**
   * Observer that encapsulates the outcome of document sharing
   */
  class ShareDocumentObserver(private val view: ShareView?) : DisposableObserver<DocumentShareStatus>() {
    /**
     * A successful onNext does not hide loading, so the indicator is only hidden once onComplete
     * follows.
     */
    override fun onComplete() {
      view?.apply {
        hideLoading()
      }
    }

    /**
     * Only the two completion subtypes reach the view; any other DocumentShareStatus is ignored.
     */
    override fun onNext(status: DocumentShareStatus) {
      if (status is ShareDocumentCompletedWithoutErrors) {
        view?.onShareComplete()
      } else if (status is ShareDocumentCompletedWithErrors) {
        view?.onShareCompleteWithError(status.failedUsers, status.failedGroups)
      }
    }

    override fun onError(e: Throwable) {
      view?.apply {
        // The message is built from the exception held by DefaultErrorBundle, while
        // ShareFolderObserver passes the exception directly.
        val errorMessage = ErrorMessageFactory.create(appContext, DefaultErrorBundle(e as Exception).exception)
        hideLoading()
        showError(errorMessage)
      }
    }
  }

  /**
   * Observer that encapsulates the outcome of collection sharing
   */
  class ShareCollectionObserver(private val view: ShareView?) : DisposableObserver<CollectionShareStatus>() {
    /**
     * The when has no else branch, so a status outside the two subtypes produces no callback.
     */
    override fun onNext(shareStatus: CollectionShareStatus) {
      when (shareStatus) {
        is ShareCollectionCompletedWithoutErrors -> view?.onShareComplete()
        is ShareCollectionCompletedWithErrors -> view?.onShareCompleteWithError(
          shareStatus.failedUsers,
          shareStatus.failedGroups
        )
      }
    }

    override fun onError(e: Throwable) {
      view?.apply {
        val errorMessage = ErrorMessageFactory.create(appContext, DefaultErrorBundle(e as Exception).exception)
        hideLoading()
        showError(errorMessage)
      }
    }

    /**
     * Runs after onNext, so the result is shown before loading is hidden.
     */
    override fun onComplete() {
      view?.hideLoading()
    }
  }

}
