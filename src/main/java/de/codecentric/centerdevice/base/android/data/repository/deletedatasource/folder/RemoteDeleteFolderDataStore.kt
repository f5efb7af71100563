package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder

import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse

/**
 * True only when the server left no document and no folder undeleted.
 */
val EraseResponse.containsOnlyOwnedDocuments
    get() = this.documentsNotDeleted.isEmpty() && this.foldersNotDeleted.isEmpty()

/**
 * A document counts as deleted unless documentsNotDeleted lists it.
 */
fun EraseResponse.isDocumentDeleted(documentId: String) = !this.documentsNotDeleted
        .contains(documentId)

fun EraseResponse.isFolderDeleted(folderId: String) = !this.foldersNotDeleted
        .contains(folderId)
