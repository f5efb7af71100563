package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Result callbacks for unsharing. Loading, error display and appContext come from LoadDataView.
 * The presenter calls at most one of these per status received.
 */
interface UnShareView : LoadDataView {
    /**
     * Method is called when document/collection was successfully un shared.
     */
    fun onUnShareCompleted()

    /**
     * Method is called when operation to un share document/collection was not completed without
     * errors.
     *
     * @param failedUserIds  - the ids for users for whom the un share operation failed.
     * @param failedGroupIds - the ids for groups for whom the un share operation failed.
     */
    fun onUnShareCompletedWithErrors(
        failedUserIds: List<String>,
        failedGroupIds: List<String>
    )

    /**
     * Method is called when un sharing document/collection was completed successfully and
     * one of recipients of un shared entity were the same user which is performing un
     * share operation
     */
    fun onSelfUnShareCompleted()
}
