/*
 * View contract that is told, via authenticateSuccess, whether an authorization attempt succeeded.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.auth

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface AuthView : PresentingView {

  fun authenticateSuccess(success: Boolean)
}
