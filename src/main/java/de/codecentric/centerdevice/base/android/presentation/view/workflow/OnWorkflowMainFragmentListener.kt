/*
 * Callbacks raised when the persons or confirm action is clicked.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

interface OnWorkflowMainFragmentListener {
    fun onPersonsClicked()
    fun onConfirmedClicked()
}
