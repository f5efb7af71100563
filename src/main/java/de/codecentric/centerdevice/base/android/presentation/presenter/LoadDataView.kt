/*
 * View contract for screens that show a loading state and error messages.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter

interface LoadDataView : PresentingView {

  fun showLoading()

  fun hideLoading()

  fun showError(message: String)
}
