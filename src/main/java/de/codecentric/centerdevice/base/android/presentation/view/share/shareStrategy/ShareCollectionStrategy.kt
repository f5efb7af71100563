/*
 * Shares or unshares one collection with given users and groups by attaching the caller's view to
 * the matching presenter and then passing the fixed collection id along.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy

import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnShareView

class ShareCollectionStrategy(private val sharePresenter: SharePresenter,
                              private val unSharePresenter: UnSharePresenter,
                              private val collectionId: String) : ShareStrategy {

  override fun share(users: List<String>, groups: List<String>, view: ShareView?) {
    // view!! throws NullPointerException on a null view, so nothing is attached or sent; the same
    // holds in unShare.
    sharePresenter.attachView(view!!)
    sharePresenter.shareCollection(collectionId, users, groups)
  }

  override fun unShare(users: List<String>, groups: List<String>, view: UnShareView?) {
    unSharePresenter.attachView(view!!)
    unSharePresenter.unshareCollection(collectionId, users, groups)
  }

}
