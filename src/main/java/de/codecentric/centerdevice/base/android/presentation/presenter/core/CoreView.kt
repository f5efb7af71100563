package de.codecentric.centerdevice.base.android.presentation.presenter.core

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

/**
 * View that is told whether the app setup succeeded.
 */
interface CoreView : PresentingView {
    /**
     * Receives each result the setup run emits.
     */
    fun isSetupSuccess(success: Boolean)
}
