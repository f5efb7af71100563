/*
 * Callback that receives the Int result of registering a notification token with the server.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface RegisterFCMTokenView : PresentingView {
  fun notificationTokenRegister(result: Int)
}
