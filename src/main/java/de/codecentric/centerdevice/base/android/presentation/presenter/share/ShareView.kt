/*
 * Contract for a share screen: loading and error callbacks, plus success or partial failure with
 * the names of users and groups that failed.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface ShareView : LoadDataView {

  fun onShareComplete()

  fun onShareCompleteWithError(failedUsers: List<String>, failedGroups: List<String>)
}
