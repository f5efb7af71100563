package de.codecentric.centerdevice.base.android.presentation.presenter.users

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

/**
 * The presenter also reads appContext from this view to build error texts.
 */
interface ActiveUserView : PresentingView {

    // =================================================================================================================
    // Callback methods from here to the UI (View)
    // =================================================================================================================

    /**
     * Present the returned id
     */
    fun presentActiveUserId(id: String)

    /**
     * The text is built by ErrorMessageFactory from the failure's exception.
     */
    fun showError(message: String)
}
