/*
 * Successful path lookup, carrying the document's folders followed by its collections as one list.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

data class DocumentPathStateSuccess(
    val collectionsFolders: List<CollectionOrFolderModel>
) : DocumentPathState()
