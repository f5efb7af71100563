/*
 * Tells DiffUtil how to match workflow rows between list updates: identity by id, contents by
 * equality.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import androidx.recyclerview.widget.DiffUtil
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class WorkflowDetailsDiffUtil : DiffUtil.ItemCallback<BaseRecyclerViewModel>() {
    override fun areItemsTheSame(
            old: BaseRecyclerViewModel,
            new: BaseRecyclerViewModel
    ): Boolean {
        // Items of any other type never match, so DiffUtil treats them as removed and inserted.
        if (old is WorkflowDetailsModel && new is WorkflowDetailsModel) {
            return old.id == new.id
        }
        return false
    }

    override fun areContentsTheSame(
            old: BaseRecyclerViewModel,
            new: BaseRecyclerViewModel
    ): Boolean {
        // A row with the same id but unequal contents is rebound in place, not replaced.
        if (old is WorkflowDetailsModel && new is WorkflowDetailsModel) {
            return old == new
        }
        return false
    }
}
