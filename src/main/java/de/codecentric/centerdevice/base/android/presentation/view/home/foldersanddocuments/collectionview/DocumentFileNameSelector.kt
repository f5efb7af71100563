/*
 * Maps a document model to its file name, which may be null, for use as a selector function.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

internal object DocumentFileNameSelector : (DocumentModel) -> String? {

    override fun invoke(it: DocumentModel): String? {
        return it.fileName
    }
}
