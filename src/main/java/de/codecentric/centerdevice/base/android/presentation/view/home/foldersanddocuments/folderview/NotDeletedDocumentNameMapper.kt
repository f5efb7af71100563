/*
 * A singleton function that maps a DocumentModel to its file name, which may be null.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

internal object NotDeletedDocumentNameMapper : (DocumentModel) -> String? {
    override fun invoke(it: DocumentModel): String? = it.fileName
}
