/*
 * Tracks which upper-cased first letters of document file names already have a header, and creates
 * a header model for a new letter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.getFirstLetterUpperCase
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

internal class LetterSectionHeaderItemManager : SectionHeaderItemManager<DocumentModel> {

    private val documentLetterSections = mutableSetOf<String>()

    override fun isThereExistingSectionFor(item: DocumentModel): Boolean =
        documentLetterSections.contains(getSectionBy(item.fileName))

    fun addSectionFor(item: DocumentModel) {
        documentLetterSections.add(getSectionBy(item.fileName))
    }

    /**
     * Records the letter before building the header. A later isThereExistingSectionFor on a
     * document with the same initial then returns true until removeAllSections.
     */
    override fun createSectionViewModelFor(item: DocumentModel): BaseRecyclerViewModel {
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.fileName))
    }

    override fun removeAllSections() {
        documentLetterSections.clear()
    }

    /**
     * A null file name makes the !! throw instead of returning a section.
     */
    private fun getSectionBy(s: String?): String {
        return s?.getFirstLetterUpperCase()!!
    }
}
