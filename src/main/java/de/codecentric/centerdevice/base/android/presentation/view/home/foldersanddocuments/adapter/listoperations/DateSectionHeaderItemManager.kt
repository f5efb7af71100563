/*
 * Tracks which date headers have been made for a document list, keyed by each document's formatted
 * date string. A caller checks isThereExistingSectionFor first and, when it returns false, calls
 * createSectionViewModelFor, which records the title and returns the header model.
 * removeAllSections clears this state so the next list build starts with no sections.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.getDate
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

import java.util.Date

class DateSectionHeaderItemManager : SectionHeaderItemManager<DocumentModel> {

    /**
     * A set, so documents on the same formatted date share one entry and get one header.
     */
    private val documentDateSections: MutableSet<String> = mutableSetOf()

    override fun isThereExistingSectionFor(item: DocumentModel): Boolean {
        val sectionTitle = getSectionBy(item.getDate())
        return documentDateSections.contains(sectionTitle)
    }

    fun addSectionFor(item: DocumentModel) {
        documentDateSections.add(getSectionBy(item.getDate()))
    }

    override fun createSectionViewModelFor(item: DocumentModel): BaseRecyclerViewModel {
        // Records the title first, so a later check for another document with the same date
        // returns true.
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.getDate()))
    }

    override fun removeAllSections() {
        documentDateSections.clear()
    }

    /**
     * A document with no date makes the !! throw a NullPointerException instead of mapping it to a
     * section.
     */
    private fun getSectionBy(date: Date?): String = (date?.getDateString()!!)
}
