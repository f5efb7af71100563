/*
 * View contract that is told, via logoutSuccess, whether logout succeeded.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.auth

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface LogoutView : PresentingView {

  fun logoutSuccess(success: Boolean)
}
