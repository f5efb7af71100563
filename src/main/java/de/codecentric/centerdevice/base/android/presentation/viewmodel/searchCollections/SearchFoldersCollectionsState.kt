/*
 * Closed set of search outcomes, which the success and error states extend.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

sealed class SearchFoldersCollectionsState
