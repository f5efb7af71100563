/*
 * Feeds a RecyclerView with upload rows. Each change is applied to an UploadsListUpdater, and the
 * updater's resulting item list is handed to an AsyncListDiffer, which diffs it in the background
 * with UploadsDiffUtil and sends the change notifications to this adapter. Count, view type and
 * binding all read differ.currentList, so they reflect the last list the differ applied rather
 * than the updater's newest state. View types are layout resource ids: each model reports its id
 * through the type factory, and onCreateViewHolder inflates that id and asks the same factory for
 * the matching holder.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations.UploadsDiffUtil
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations.UploadsListUpdater

class UploadsListAdapter(context: Context,
                         callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>)
    : RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>() {

    private val updater = UploadsListUpdater(context)
    private val typeFactory = BaseRecyclerViewTypeFactoryImpl(callback)
    /**
     * The differ is tied to this adapter and issues the notify calls itself once a submitted list
     * is applied, so the update methods below never call notify directly.
     */
    private val differ = AsyncListDiffer(this, UploadsDiffUtil())

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        // The cast widens the factory's holder to the base model type, so onBindViewHolder can
        // pass it any item from the list.
        return typeFactory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>,
                                  position: Int) {
        viewHolder.bind(differ.currentList[position])
    }

    override fun getItemViewType(position: Int): Int = differ.currentList[position].type(typeFactory, false)

    override fun getItemCount() = differ.currentList.size

    /**
     * Ids equal positions: the item at index 3 has id 3, whichever upload it holds.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Only the updater is cleared; nothing is submitted here, so the differ keeps showing its
     * current list until the next update or delete.
     */
    fun reset() {
        updater.reset()
    }

    /**
     * Reads the updater's uploads, not the list the differ is currently displaying.
     */
    val uploadsList get() = updater.uploads

    fun updateUploads(uploadsViewModels: List<DocumentUploadsModel>) {
        updater.updateUploadsWith(uploadsViewModels)
        // The updater has to be changed first so getItems returns the new state for the differ to
        // compare with its current list.
        differ.submitList(updater.getItems())
    }

    fun deleteUpload(uploadId: String) {
        updater.deleteUpload(uploadId)
        differ.submitList(updater.getItems())
    }
}
