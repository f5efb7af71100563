/*
 * Failure outcome that holds a string resource id for the message.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.collection

data class ErrorWhileAddingToCollection(
    val message: Int
) : AddToCollectionState()
