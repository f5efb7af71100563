/*
 * RecyclerView adapter that shows a document's workflows. Changes arrive through updateWorkflows
 * or deleteWorkflow. Each one updates a DetailsWorkflowsListUpdater, which rebuilds a sorted item
 * list. A copy of that list then goes to AsyncListDiffer, which computes the row changes and
 * notifies this adapter. Item count, binding and view types are all read from the differ's current
 * list. They are not read from the updater, so they follow the last list the differ has applied.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.WorkflowRecyclerViewActions

class DetailsWorkflowsAdapter(callback: WorkflowRecyclerViewActions<BaseRecyclerViewModel>) :
    RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>>() {

    /**
     * The list shown on screen. It can briefly lag behind listUpdater while a diff is still being
     * computed.
     */
    private val differ = AsyncListDiffer(this, WorkflowDetailsDiffUtil())
    private val factory = BaseRecyclerViewTypeFactoryImpl(callback)
    private val listUpdater = DetailsWorkflowsListUpdater()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is passed to inflate as a layout resource id, so each item's type() must
        // return a layout id that the factory also recognises.
        val view = layoutInflater.inflate(viewType, parent, false)
        return factory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<BaseRecyclerViewModel>,
        position: Int
    ) {
        val viewModel = differ.currentList[position]
        holder.bind(viewModel)
    }

    override fun getItemViewType(position: Int): Int =
        differ.currentList[position].type(factory, false)

    fun updateWorkflows(workflows: List<WorkflowDetailsModel>) {
        listUpdater.updateWorkflowsWith(workflows)
        // getItems returns a new list instance each time. AsyncListDiffer ignores a list that is
        // the same reference as the one it already holds.
        differ.submitList(listUpdater.getItems())
    }

    fun deleteWorkflow(workflow: WorkflowDetailsModel) {
        listUpdater.removeWorkflow(workflow)
        differ.submitList(listUpdater.getItems())
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
