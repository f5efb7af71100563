/*
 * Holds the uploads and turns them into the flat sequence of headers and uploads that a
 * RecyclerView shows. Unfinished uploads come first, under one "currently uploading" header.
 * Finished uploads follow, and the injected section manager adds a header the first time each
 * section key appears. Section state is cleared at the start of every build, so each call starts
 * from no headers.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import de.landbw.izlbw.izmyshare.android.R

class UploadModelsManager(
    private val context: Context,
    private val sectionManager: SectionHeaderItemManager<in DocumentUploadsModel>
) {
    /**
     * This list is public and mutable; UploadsListUpdater hands it to outside callers, who can
     * change it directly.
     */
    val uploads = mutableListOf<DocumentUploadsModel>()

    fun removeAllUploads() {
        uploads.clear()
        sectionManager.removeAllSections()
    }

    fun updateUploadsWith(uploadsList: List<DocumentUploadsModel>) {
        uploads.clear()
        uploads.addAll(uploadsList)
    }

    fun remove(uploadId: String) {
        uploads.removeAll { it.documentId == uploadId }
    }

    /**
     * For example, with A uploading and B and C finished in different sections, the result is
     * [uploading header, A, header of B, B, header of C, C]. An empty list yields an empty result.
     */
    fun getItemsForRecyclerView() = buildList<BaseRecyclerViewModel> {
        sectionManager.removeAllSections()

        // This sorts the stored list itself, newest schedule date first. The sort is stable, so
        // uploads with equal dates keep their relative order.
        if (uploads.size > 1) uploads.sortByDescending { it.scheduleDate }

        // The header appears only when at least one upload is not finished.
        if (uploads.any { !it.isUploaded() }) {
            val sectionTitle = context.getString(R.string.currently_uploading)
            add(HeaderSectionViewModel(sectionTitle))
        }

        //uploads not yet finished come first, keeping their order
        uploads.forEach { upload ->
            if (!upload.isUploaded()) {
                add(upload)
            }
        }

        // Uploads are already sorted by date, so with date keys the uploads that share a header
        // are next to each other.
        uploads.forEach { upload ->
            if (upload.isUploaded()) {
                if (!sectionManager.isThereExistingSectionFor(upload)) {
                    add(sectionManager.createSectionViewModelFor(upload))
                }
                add(upload)
            }
        }
    }
}
