/*
 * Tells DiffUtil how to match FolderModel rows: ids decide identity, so a folder whose other data
 * changes stays the same row and is updated in place instead of being removed and re-added.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import androidx.recyclerview.widget.DiffUtil
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel

/**
 * Folders are the same row when their ids match; the row is rebound when any field differs.
 */
class FolderDiffUtils : DiffUtil.ItemCallback<FolderModel>() {

    override fun areItemsTheSame(old: FolderModel, model: FolderModel): Boolean = old.id == model.id

    override fun areContentsTheSame(old: FolderModel, model: FolderModel): Boolean = old == model
}
