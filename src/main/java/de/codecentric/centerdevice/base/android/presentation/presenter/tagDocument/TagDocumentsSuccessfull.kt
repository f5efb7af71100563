/*
 * Finished tagging state holding the document ids whose tag adding or removing failed, plus the
 * requested added and removed tags.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

class TagDocumentsSuccessfull(private val failedDocumentIdsForTagAdding: List<String>,
                              private val failedDocumentIdsForTagRemoving: List<String>,
                              private val addedTags: List<String>,
                              private val removedTags: List<String>) : TagDocumentViewState()
