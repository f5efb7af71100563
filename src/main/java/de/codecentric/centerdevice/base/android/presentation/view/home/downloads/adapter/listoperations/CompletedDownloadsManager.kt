/*
 * Keeps the latest completed downloads and turns them into a flat RecyclerView item list, newest
 * first, with a section header placed ahead of each new section. The section manager is shared
 * state: getItemsForRecyclerView clears it, then checks and fills it while walking the sorted
 * downloads, so headers are rebuilt on every call.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

class CompletedDownloadsManager(sectionManager: SectionHeaderItemManager<in DocumentModel>) {

    private val sectionManager: SectionHeaderItemManager<DocumentModel>
    private val downloads: MutableList<DocumentModel>
    private val selected: MutableList<DocumentModel>

    init {
        this.sectionManager = sectionManager as SectionHeaderItemManager<DocumentModel>
        downloads = ArrayList()
        selected = ArrayList()
    }

    /**
     * An empty list counts as a full reset, which also clears the selection and the section
     * manager. A non-empty list replaces the stored downloads wholesale rather than merging into
     * them.
     */
    fun updateCompletedDownloadsWith(newDownloads: List<DocumentModel>) {
        when {

            newDownloads.isEmpty() -> {
                reset()
            }

            else -> {
                downloads.clear()
                downloads.addAll(newDownloads)
            }
        }
    }

    fun getItemsForRecyclerView(): List<BaseRecyclerViewModel> {
        val list: MutableList<BaseRecyclerViewModel> = ArrayList<BaseRecyclerViewModel>()
        // Clearing first is what makes headers appear again: sections left from an earlier call
        // would otherwise suppress every header.
        sectionManager.removeAllSections()
        // Sorts the stored list in place, newest first. Kotlin orders a null date before any date,
        // so a descending sort puts downloads without a date at the end.
        downloads.sortByDescending { it.downloadCompletedDate }
        // A section header is inserted before the first download of each section
        downloads.forEach { documentViewModel ->
            val item: BaseRecyclerViewModel = documentViewModel
            if (!sectionManager.isThereExistingSectionFor(documentViewModel)) {
                list.add(sectionManager.createSectionViewModelFor(documentViewModel))
            }
            list.add(item)
        }
        return list
    }

    fun reset() {
        downloads.clear()
        selected.clear()
        sectionManager.removeAllSections()
    }
}
