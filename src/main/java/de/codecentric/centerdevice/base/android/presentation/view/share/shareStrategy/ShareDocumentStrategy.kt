/*
 * Shares or unshares a fixed list of documents by attaching the caller's view to the presenter and
 * then choosing the single-document or multi-document presenter call by list size.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy

import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnShareView

class ShareDocumentStrategy(private val sharePresenter: SharePresenter,
                            private val unSharePresenter: UnSharePresenter,
                            private val documentIds: List<String>)
  : ShareStrategy {

  override fun share(users: List<String>, groups: List<String>, view: ShareView?) {
    sharePresenter.attachView(view!!)
    // Size decides the call: ["a"] goes to shareDocument("a", ...), ["a","b"] goes to
    // shareDocuments; an empty list throws IllegalArgumentException after the view is already
    // attached.
    when {
      documentIds.hasOneItem -> sharePresenter.shareDocument(documentIds.first(), users, groups)
      documentIds.hasMoreThenOneItem -> sharePresenter.shareDocuments(documentIds, users, groups)
      else -> throw IllegalArgumentException("Invalid parameter documentIds in ShareDocumentStrategy")
    }
  }

  override fun unShare(users: List<String>, groups: List<String>, view: UnShareView?) {
    unSharePresenter.attachView(view!!)
    // Same size rule as share, mapped onto the unshare calls.
    when {
      documentIds.hasOneItem -> unSharePresenter.unshareDocument(documentIds.first(), users, groups)
      documentIds.hasMoreThenOneItem -> unSharePresenter.unshareDocuments(documentIds, users, groups)
      else -> throw IllegalArgumentException("Invalid parameter documentIds in ShareDocumentStrategy")
    }
  }

  /**
   * Exactly one element; together with the size-over-one check below, only the empty list reaches
   * the else branch.
   */
  private val <T> List<T>.hasOneItem: Boolean
    get() = this.size == 1

  private val <T> List<T>.hasMoreThenOneItem: Boolean
    get() = this.size > 1

}
