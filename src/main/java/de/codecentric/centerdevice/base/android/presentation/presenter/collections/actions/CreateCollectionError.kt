/*
 * Failure outcome. message is a string resource id, not text.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

data class CreateCollectionError(val message: Int) : CreateCollectionStatus()
