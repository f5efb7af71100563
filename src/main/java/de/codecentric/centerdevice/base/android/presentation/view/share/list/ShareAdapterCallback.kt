/*
 * Lets the share list adapter switch the host's actions menu on or off.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list

interface ShareAdapterCallback {

    fun disableActionsMenu()
    fun enableActionsMenu()
}
