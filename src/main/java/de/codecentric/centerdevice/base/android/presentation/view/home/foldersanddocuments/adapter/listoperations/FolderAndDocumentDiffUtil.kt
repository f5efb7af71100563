/*
 * Tells RecyclerView's DiffUtil how to match rows of folders, documents, workflow search results
 * and section headers between two list versions. areItemsTheSame decides identity: items of
 * different kinds never match, folders match by id, documents and workflow results by documentId,
 * and headers by their text. areContentsTheSame, which DiffUtil asks only for pairs already judged
 * the same item, decides whether the row needs rebinding.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import androidx.recyclerview.widget.DiffUtil

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

/**
 * Util for tracking the changes in items added/removed and updated
 * within a RecyclerView.
 */
class FolderAndDocumentDiffUtil :
    DiffUtil.ItemCallback<BaseRecyclerViewModel>() {

    override fun areItemsTheSame(
        old: BaseRecyclerViewModel,
        new: BaseRecyclerViewModel
    ): Boolean {
        // Any pair not listed, e.g. a DocumentModel against a WorkflowSearchModel, falls to else
        // and counts as different items, so DiffUtil treats it as a removal plus an insertion.
        return when {
            old is FolderModel && new is HeaderSectionViewModel -> false
            old is FolderModel && new is DocumentModel -> false
            old is FolderModel && new is FolderModel ->
                old.id == new.id

            old is HeaderSectionViewModel && new is FolderModel -> false
            old is HeaderSectionViewModel && new is DocumentModel -> false
            // A header has no id, so its text is its identity; a header whose text changes is seen
            // as a new row.
            old is HeaderSectionViewModel && new is HeaderSectionViewModel ->
                old.headerText == new.headerText

            old is DocumentModel && new is HeaderSectionViewModel -> false
            old is DocumentModel && new is FolderModel -> false
            old is DocumentModel && new is DocumentModel ->
                old.documentId == new.documentId

            old is WorkflowSearchModel && new is HeaderSectionViewModel -> false
            old is WorkflowSearchModel && new is FolderModel -> false
            old is WorkflowSearchModel && new is WorkflowSearchModel ->
                old.documentId == new.documentId
            else ->
                false
        }
    }

    override fun areContentsTheSame(
        old: BaseRecyclerViewModel,
        new: BaseRecyclerViewModel
    ): Boolean {
        // Models compare with equals, so a rebind happens whenever their equality says they
        // differ; for headers, matching identity already implies matching content, since both
        // checks compare headerText.
        return when {
            old is HeaderSectionViewModel && new is FolderModel -> false
            old is HeaderSectionViewModel && new is DocumentModel -> false
            old is HeaderSectionViewModel && new is HeaderSectionViewModel ->
                old.headerText == new.headerText

            old is FolderModel && new is HeaderSectionViewModel -> false
            old is FolderModel && new is DocumentModel -> false
            old is FolderModel && new is FolderModel ->
                old == new

            old is DocumentModel && new is HeaderSectionViewModel -> false
            old is DocumentModel && new is FolderModel -> false
            old is DocumentModel && new is DocumentModel ->
                old == new

            old is WorkflowSearchModel && new is HeaderSectionViewModel -> false
            old is WorkflowSearchModel && new is FolderModel -> false
            old is WorkflowSearchModel && new is WorkflowSearchModel ->
                old == new
            else -> false
        }
    }
}
