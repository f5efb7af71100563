/*
 * Success outcome holding the new collection's id and the requested name.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

data class CollectionCreated(val collectionId: String,
                             val collectionName: String) : CreateCollectionStatus()
