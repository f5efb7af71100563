/*
 * Groups finished uploads under headers keyed by the string getDateString produces from each
 * upload's scheduleDate. A set of keys that already have a header makes sure each key gets only
 * one. UploadModelsManager clears the set, then checks each finished upload and creates a header
 * only for a key it has not seen. Uploads whose dates give the same string share one header.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import java.util.Date

class UploadsDateSectionHeaderItemManager : SectionHeaderItemManager<DocumentUploadsModel> {

    private val uploadDateSections = mutableSetOf<String>()

    override fun isThereExistingSectionFor(item: DocumentUploadsModel) =
        uploadDateSections.contains(getSectionBy(item.scheduleDate))

    fun addSectionFor(item: DocumentUploadsModel) {
        uploadDateSections.add(getSectionBy(item.scheduleDate))
    }

    override fun createSectionViewModelFor(item: DocumentUploadsModel): BaseRecyclerViewModel {
        // The key is recorded before the header is built, so later uploads with the same date
        // string get no second header.
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.scheduleDate))
    }

    override fun removeAllSections() = uploadDateSections.clear()

    /**
     * A null scheduleDate throws through !!, so every finished upload needs a schedule date.
     */
    private fun getSectionBy(date: Date?) = date?.getDateString()!!

}
