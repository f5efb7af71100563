/*
 * Shares or unshares one folder with given users and groups: each call attaches the supplied view
 * to the share or unshare presenter, then sends the folder id.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy

import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnShareView

class ShareFolderStrategy(private val sharePresenter: SharePresenter,
                          private val unSharePresenter: UnSharePresenter,
                          private val folderId: String) : ShareStrategy {

  override fun share(users: List<String>, groups: List<String>, view: ShareView?) {
    // A null view throws NullPointerException here, before attachView, so no request reaches the
    // presenter; unShare behaves the same.
    sharePresenter.attachView(view!!)
    sharePresenter.shareFolder(folderId, users, groups)
  }

  override fun unShare(users: List<String>, groups: List<String>, view: UnShareView?) {
    unSharePresenter.attachView(view!!)
    unSharePresenter.unShareFolder(folderId, users, groups)
  }

}
