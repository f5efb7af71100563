/*
 * Receives the actions chosen in a bottom sheet document menu; each method gets the DocumentModel
 * the chosen action applies to.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

/**
 * None of the eleven methods has a default body, so every implementer must handle all of them.
 */
interface BottomSheetDocumentMenuCallback {

    fun onDocumentMenuAddTags(document: DocumentModel)

    fun onDocumentMenuOpenExternally(document: DocumentModel)

    fun onDocumentMenuShare(document: DocumentModel)

    fun onDocumentMenuAddToCollection(document: DocumentModel)

    fun onDocumentMenuDelete(document: DocumentModel)

    fun onDocumentMenuRename(document: DocumentModel)

    fun onDocumentMenuRemove(document: DocumentModel)

    fun onDocumentMenuSendCopy(document: DocumentModel)

    fun onDocumentMenuSaveDelete(document: DocumentModel)

    fun onDocumentMenuCreateExternalLink(document: DocumentModel)

    /**
     * It lacks the Menu prefix of the others but takes the same DocumentModel argument.
     */
    fun onDocumentStartWorkflow(document: DocumentModel)
}
