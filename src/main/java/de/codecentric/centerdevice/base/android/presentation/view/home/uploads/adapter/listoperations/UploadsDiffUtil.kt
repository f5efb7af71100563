/*
 * Tells DiffUtil whether two entries of the uploads list are the same row, and whether that row
 * must be redrawn. Headers are matched by header text for both checks. Uploads are matched by
 * document id for identity and by equals for content. A header and an upload never match each
 * other, in either direction.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import androidx.recyclerview.widget.DiffUtil
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class UploadsDiffUtil : DiffUtil.ItemCallback<BaseRecyclerViewModel>() {
    override fun areItemsTheSame(
        old: BaseRecyclerViewModel,
        new: BaseRecyclerViewModel
    ): Boolean =
        when {
            old is HeaderSectionViewModel && new is DocumentUploadsModel -> false

            old is HeaderSectionViewModel && new is HeaderSectionViewModel ->
                old.headerText == new.headerText

            old is DocumentUploadsModel && new is HeaderSectionViewModel -> false

            // Matching by documentId lets DiffUtil treat an upload whose state changed as the same
            // row, so it updates that row instead of removing and inserting it.
            old is DocumentUploadsModel && new is DocumentUploadsModel ->
                old.documentId == new.documentId

            else -> false
        }

    override fun areContentsTheSame(
        old: BaseRecyclerViewModel,
        new: BaseRecyclerViewModel
    ): Boolean =
        when {
            old is HeaderSectionViewModel && new is DocumentUploadsModel -> false

            // The header text is the header's only compared value, so identical text means nothing
            // needs redrawing.
            old is HeaderSectionViewModel && new is HeaderSectionViewModel ->
                old.headerText == new.headerText

            old is DocumentUploadsModel && new is HeaderSectionViewModel -> false

            // This relies on DocumentUploadsModel's equals; any difference it detects makes
            // DiffUtil rebind the row while keeping its position.
            old is DocumentUploadsModel && new is DocumentUploadsModel -> old == new

            else -> false
        }
}
