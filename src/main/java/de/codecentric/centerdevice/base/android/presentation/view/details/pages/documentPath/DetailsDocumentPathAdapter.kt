/*
 * Holds an ordered list of collection or folder models and shows each one as an inflated
 * document_path_item row, bound through DetailsDocumentPathViewHolder. Callers replace the whole
 * list with swapData or drop a single entry with removeItem, and both redraw every row. The
 * callback passed in is handed to each created holder, which uses it to report row clicks and
 * remove clicks.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.DocumentPathRecyclerViewAction
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.landbw.izlbw.izmyshare.android.R

class DetailsDocumentPathAdapter(callback: DocumentPathRecyclerViewAction<in BaseRecyclerViewModel>) :
    RecyclerView.Adapter<DetailsDocumentPathViewHolder>() {
    /**
     * The adapter's own list of rows; swapData copies entries into it, so later changes to the
     * caller's list don't reach the adapter.
     */
    private val data: MutableList<CollectionOrFolderModel> = mutableListOf()
    private val callback: DocumentPathRecyclerViewAction<BaseRecyclerViewModel> =
        callback
    private val typeFactory: BaseRecyclerViewTypeFactory =
        BaseRecyclerViewTypeFactoryImpl(this.callback as RecyclerViewActionsCallback<*>)

    init {
        setHasStableIds(true)
    }

    /**
     * Clearing first means an empty newData leaves no rows, and the full notify then redraws the
     * whole list.
     */
    fun swapData(newData: List<CollectionOrFolderModel>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first model whose id equals itemId; when nothing matches, no row is removed
     * but the list is still redrawn.
     */
    fun removeItem(itemId: String) {
        data.firstOrNull { it.id == itemId }?.let { data.remove(it) }
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout, so viewType is not read, and inflating with attachToRoot
     * false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsDocumentPathViewHolder {
        return DetailsDocumentPathViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.document_path_item, parent, false), callback
        )
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * position indexes data directly, so it has to stay below getItemCount.
     */
    override fun onBindViewHolder(holder: DetailsDocumentPathViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
