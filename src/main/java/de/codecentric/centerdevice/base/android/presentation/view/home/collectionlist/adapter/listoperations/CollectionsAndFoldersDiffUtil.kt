/*
 * Tells the list differ whether two entries are the same row and whether that row changed. Entries
 * are either letter headers or collection/folder items. Headers are matched by their text and
 * items by id. A header never matches an item.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations

import androidx.recyclerview.widget.DiffUtil

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class CollectionsAndFoldersDiffUtil : DiffUtil.ItemCallback<BaseRecyclerViewModel>() {

    /**
     * Identity check. A header and an item never match, and unknown entry types fall to the else
     * branch and are treated as new rows.
     */
    override fun areItemsTheSame(old: BaseRecyclerViewModel, model: BaseRecyclerViewModel): Boolean {
        return when {
            old is HeaderSectionViewModel && model is CollectionOrFolderModel -> false
            old is CollectionOrFolderModel && model is HeaderSectionViewModel -> false
            old is HeaderSectionViewModel && model is HeaderSectionViewModel -> {
                old.headerText == model.headerText
            }
            old is CollectionOrFolderModel && model is CollectionOrFolderModel -> {
                old.id == model.id
            }
            else -> false
        }
    }

    override fun areContentsTheSame(old: BaseRecyclerViewModel, model: BaseRecyclerViewModel): Boolean {
        return when {
            old is HeaderSectionViewModel && model is CollectionOrFolderModel -> false
            old is CollectionOrFolderModel && model is HeaderSectionViewModel -> false
            old is HeaderSectionViewModel && model is HeaderSectionViewModel -> {
                // A header carries only its text, so identity and content are the same test.
                old.headerText == model.headerText
            }
            old is CollectionOrFolderModel && model is CollectionOrFolderModel -> {
                // Any difference reported by the model's equals counts as changed content and
                // makes the row rebind.
                old == model
            }
            else -> false
        }
    }
}
