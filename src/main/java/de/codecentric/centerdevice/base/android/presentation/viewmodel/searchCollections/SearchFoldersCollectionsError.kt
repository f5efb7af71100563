/*
 * Failed folder and collection search, carrying the error text, which may be empty.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

data class SearchFoldersCollectionsError(val message:String): SearchFoldersCollectionsState()
