/*
 * Tells RecyclerView's DiffUtil how to match rows between an old and a new downloads list that
 * mixes section headers and downloads. areItemsTheSame decides row identity. Only for pairs it
 * matches does DiffUtil call areContentsTheSame, which decides whether the row must be rebound.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations

import androidx.recyclerview.widget.DiffUtil
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class DowloadsDiffUtil : DiffUtil.ItemCallback<BaseRecyclerViewModel>() {

    override fun areItemsTheSame(old: BaseRecyclerViewModel, model: BaseRecyclerViewModel): Boolean {
        return when {

            // A header and a download are never the same row, so a type change at a position is
            // reported as a removal plus an insertion.
            old is HeaderSectionViewModel && model is DocumentDownloadModel -> {
                false
            }

            old is HeaderSectionViewModel && model is HeaderSectionViewModel -> {
                old.headerText == model.headerText
            }

            old is DocumentDownloadModel && model is HeaderSectionViewModel -> {
                false
            }

            old is DocumentDownloadModel && model is DocumentDownloadModel -> {
                // Downloads are matched by documentId, so a progress change keeps the same row and
                // is handled as a content change rather than a move.
                old.documentId == model.documentId
            }

            else -> false
        }
    }

    override fun areContentsTheSame(old: BaseRecyclerViewModel, model: BaseRecyclerViewModel): Boolean {
        return when {

            old is HeaderSectionViewModel && model is DocumentDownloadModel -> {
                false
            }

            old is HeaderSectionViewModel && model is HeaderSectionViewModel -> {
                old.headerText == model.headerText
            }

            old is DocumentDownloadModel && model is HeaderSectionViewModel -> {
                false
            }

            old is DocumentDownloadModel && model is DocumentDownloadModel -> {
                // Relies on the model's equals: any compared field that differs triggers a rebind
                // of that row.
                old == model
            }

            else -> false
        }
    }
}
