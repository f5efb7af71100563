/*
 * Callback for unregister results: 0 when the new-FCM flag is already set, 1 or 2 on success, and
 * -1 on error.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface UnregisterFCMTokenView : PresentingView {
  fun onTokenUnregisterCompleted(result: Int)
}
