/*
 * Fills in each folder's root collection name and id in place, appends its id path, and returns
 * the same list rather than a new one.
 */
@file:JvmName("GetFolderPathsForDocumentKt")

package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain

internal fun List<FolderDomain>.updateWithFullPath(longPathCollectionList: List<CollectionDetailsDomain>): List<FolderDomain> {
    this.forEach { folder ->
        //find the collection matching the folder's root collection id
        val filteredList = longPathCollectionList.find { collection ->
            collection.collectionId == folder.rootCollectionId
        }
        // A folder whose root id matches no collection gets an empty name and an empty id.
        folder.rootCollectionName = filteredList?.name ?: ""
        folder.rootCollectionId = filteredList?.collectionId ?: ""

        folder.rootCollectionId?.let { id ->
            folder.pathOfIds.add(id)
        }

        folder.path?.let { path ->
            if (path.isNotEmpty()) {
                folder.pathOfIds.addAll(path)
            }
        }

        // The order is root id, then path entries, then the folder's own id: root c1, path [f1,
        // f2] and id f3 append c1, f1, f2, f3. Existing entries are kept, so a second call on the
        // same folders appends again.
        folder.pathOfIds.add(folder.id)
    }
    return this
}
