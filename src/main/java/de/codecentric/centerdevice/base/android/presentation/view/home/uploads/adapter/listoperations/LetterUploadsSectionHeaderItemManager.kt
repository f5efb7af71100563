/*
 * Groups uploads under headers keyed by the string getFirstLetterUpperCase returns for the file
 * name, and remembers which keys already have a header so that each key gets only one. The uploads
 * list builder asks isThereExistingSectionFor before each finished upload and calls
 * createSectionViewModelFor only when the answer is no. It calls removeAllSections at the start of
 * each build, so headers are worked out again from an empty set.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.util.getFirstLetterUpperCase
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class LetterUploadsSectionHeaderItemManager : SectionHeaderItemManager<DocumentUploadsModel> {
    private val uploadSections = mutableSetOf<String>()

    override fun isThereExistingSectionFor(item: DocumentUploadsModel) =
        uploadSections.contains(getSectionBy(item.fileName))

    fun addSectionFor(item: DocumentUploadsModel) {
        uploadSections.add(getSectionBy(item.fileName))
    }

    override fun createSectionViewModelFor(item: DocumentUploadsModel): BaseRecyclerViewModel {
        // The key must be recorded before the header is returned, so that the next upload with the
        // same key reports an existing section and gets no second header.
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.fileName))
    }

    override fun removeAllSections() = uploadSections.clear()

    /**
     * The !! throws a NullPointerException for a null file name, so every upload passed in must
     * have one.
     */
    private fun getSectionBy(fileName: String?) = fileName?.getFirstLetterUpperCase()!!
}
