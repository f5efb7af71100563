/*
 * Contract for sharing or unsharing a resource with user and group id lists; the implementations
 * here reject a null view.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy

import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnShareView

interface ShareStrategy {

  fun share(users: List<String>, groups: List<String>, view: ShareView?)

  fun unShare(users: List<String>, groups: List<String>, view: UnShareView?)

}
