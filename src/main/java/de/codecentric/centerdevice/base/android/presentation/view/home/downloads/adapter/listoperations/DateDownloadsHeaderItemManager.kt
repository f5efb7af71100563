/*
 * Turns a download's completion date into a section key string and remembers which keys already
 * have a header, so the completed list gets one header per key. The key set keeps insertion order
 * and is emptied only by removeAllSections, which the caller must run before each rebuild.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import java.util.Date

class DateDownloadsHeaderItemManager : SectionHeaderItemManager<DocumentModel> {

    private val sectionSet: MutableSet<String>

    init {
        sectionSet = LinkedHashSet()
    }

    val sections: Set<String> get() = sectionSet

    override fun isThereExistingSectionFor(item: DocumentModel): Boolean {
        val completedDate = item.downloadCompletedDate
        // Downloads without a completion date share one section with an empty key.
        return sections.contains(getSectionBy(completedDate))
    }

    fun addSectionFor(item: DocumentModel) {
        sectionSet.add(getSectionBy(item.downloadCompletedDate))
    }

    /**
     * Registers the key before returning the header, so a later isThereExistingSectionFor call for
     * an item with the same date string returns true and no second header is made.
     */
    override fun createSectionViewModelFor(item: DocumentModel): BaseRecyclerViewModel {
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.downloadCompletedDate))
    }

    override fun removeAllSections() {
        sectionSet.clear()
    }

    /**
     * Two items share a section exactly when getDateString gives them equal strings.
     */
    private fun getSectionBy(date: Date?): String {
        val dateString: String? = date?.let {
            it.getDateString()
        }
        return dateString ?: ""
    }
}
