/*
 * TagActivity implements both methods by enabling or greying its confirm button, and hands itself
 * to TagsAdapter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

/**
 * Told by the tag adapters whether any tag change is pending, so the host can switch its confirm
 * action on or off.
 */
interface TagAdapterCallback {

    fun enableActionsMenu()

    fun disableActionsMenu()
}
