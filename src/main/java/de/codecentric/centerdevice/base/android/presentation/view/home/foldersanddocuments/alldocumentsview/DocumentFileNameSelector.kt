/*
 * Function object mapping a document to its file name, which may be null.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

internal object DocumentFileNameSelector : (DocumentModel) -> String? {
    override fun invoke(it: DocumentModel): String? {
        return it.fileName
    }
}
