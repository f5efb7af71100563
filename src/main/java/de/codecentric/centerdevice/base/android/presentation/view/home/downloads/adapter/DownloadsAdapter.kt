/*
 * Backs the downloads list screen. A DownloadsListUpdater builds the row list from in-progress
 * downloads and completed documents, with the completed ones passing through a date header
 * manager. An AsyncListDiffer turns each new snapshot into RecyclerView changes. Callers push data
 * through the two update methods, and each one first changes the updater and then submits a copy
 * of its items. What the RecyclerView reads (count, view types, bound items) comes from the
 * differ's current list, while getItemsList reads the updater directly, so the two can differ
 * until a background diff finishes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations.CompletedDownloadsManager
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations.DateDownloadsHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations.DowloadsDiffUtil
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations.DownloadInProgressManager
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations.DownloadsListUpdater

class DownloadsAdapter(context: Context, callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>) :
        RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>() {

    /**
     * Turns a view type, which is also a layout resource id, into a holder; it is built with the
     * callback given to this adapter.
     */
    private var factory: BaseRecyclerViewTypeFactory = BaseRecyclerViewTypeFactoryImpl(callback)
    private val updater: DownloadsListUpdater
    private val differ: AsyncListDiffer<BaseRecyclerViewModel>


    init {
        updater = DownloadsListUpdater(
                DownloadInProgressManager(context.applicationContext),
                CompletedDownloadsManager(
                        DateDownloadsHeaderItemManager()
                ))


        // Diffs on a background thread using DowloadsDiffUtil and sends the updates to this
        // adapter; currentList only changes once a diff completes.
        differ = AsyncListDiffer(
                this,
                DowloadsDiffUtil())

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        // The view type is inflated directly as a layout id, so getItemViewType must return a
        // valid layout resource.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return factory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
        // Safe call because only some row layouts contain the document menu; where it exists, this
        // list always hides it.
        holder.itemView.findViewById<LinearLayout>(R.id.document_menu_container)?.makeGone()
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type(factory, false)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Returns the updater's list, which may already hold changes the differ has not yet shown.
     */
    fun getItemsList(): List<BaseRecyclerViewModel> {
        return updater.items
    }

    fun reset() {
        updater.reset()
    }

    fun updateDownloadsInProgressWith(downloads: List<DocumentDownloadModel>) {
        updater.updateDownloadsInProgressWith(downloads)
        // A fresh copy is needed: AsyncListDiffer ignores a submit of the list instance it already
        // holds, and later changes to updater.items must not alter a snapshot that is still being
        // diffed.
        differ.submitList(updater.items.toMutableList())
    }

    fun updateFinishedDownloadsWith(downloads: List<DocumentModel>) {
        updater.updateCompletedDownloadsWith(downloads)
        differ.submitList(updater.items.toMutableList())
    }
}
