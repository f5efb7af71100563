/*
 * Throws IllegalArgumentException with the given message when the view is null.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share

internal fun assertNotNull(message: String, view: ShareRelatedSearchView?) {
    if(view == null){
        throw IllegalArgumentException(message)
    }
}
