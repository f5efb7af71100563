/*
 * Tells AsyncListDiffer which rows match between two version lists and whether a matched row needs
 * rebinding.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import androidx.recyclerview.widget.DiffUtil

class VersionsDiffUtil : DiffUtil.ItemCallback<VersionListItem>() {

    /**
     * Versions match by data-class equality, which covers the model and both flags, so an item
     * whose latest or last flag changes counts as a different row; EmptyItem always matches
     * itself.
     */
    override fun areItemsTheSame(old: VersionListItem, new: VersionListItem): Boolean =
        if (old is VersionItem && new is VersionItem) {
            old == new
        } else {
            old is EmptyItem && new is EmptyItem
        }

    override fun areContentsTheSame(old: VersionListItem, new: VersionListItem): Boolean =
        if (old is VersionItem && new is VersionItem) {
            // Compares only these model fields and not the flags, since items that already match
            // share them.
            old.model.version == new.model.version
                    && old.model.fileName == new.model.fileName
                    && old.model.mimeType == new.model.mimeType
                    && old.model.numPages == new.model.numPages
                    && old.model.size == new.model.size
                    && old.model.versionDate == new.model.versionDate
                    && old.model.uploader == new.model.uploader
        } else {
            old is EmptyItem && new is EmptyItem
        }
}
