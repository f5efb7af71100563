/*
 * Displays workflow search results in a RecyclerView. Lists passed to updateDocuments go into a
 * SearchRequestsController, which replaces its whole contents each time, and the adapter then
 * redraws every row. Each item picks its own view type through the shared type factory. That type
 * is also the layout resource inflated for the item's holder.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class MyRequestAdapter(callback: RecyclerViewActionsCallback<in BaseRecyclerViewModel>)
    : RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>() {

    /**
     * Gets the adapter's callback, and onCreateViewHolder uses it to turn each view type back into
     * a holder.
     */
    private val typeFactory: BaseRecyclerViewTypeFactoryImpl = BaseRecyclerViewTypeFactoryImpl(callback)
    private val itemsController: SearchRequestsController = SearchRequestsController()
    private var isGridView = false


    init {
        // Ids come from getItemId below, which returns the position itself, so position 4 gets id
        // 4.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        // viewType is the value getItemViewType returned, used directly as a layout resource id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return typeFactory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>, position: Int) {
        // Position indexes the controller's current list, so it must be below getItemCount.
        viewHolder.bind(itemsController.getItems()[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Each model decides its view type from the factory and the grid flag, which this class
        // never changes.
        return itemsController.getItems()[position].type(typeFactory, isGridView)
    }

    override fun getItemCount(): Int {
        return itemsController.getItems().size
    }

    fun updateDocuments(documents: List<WorkflowSearchModel>) {
        // The controller clears before adding, so this replaces the rows rather than appending,
        // and an empty list empties the view.
        itemsController.addItems(documents)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
