/*
 * Success outcome that holds the id list the use case returned.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.collection

data class SuccessfulAddingToCollection(
    val IdsFailedToTransfer: List<String>
) : AddToCollectionState()
