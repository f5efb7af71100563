package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

/**
 * Creates Interface for ObjectType for adapter
 * @property label: Human readable name of object
 * @property isSelected: Is the entity selected?
 */
interface TimelineSearchRecyclerViewModel : BaseRecyclerViewModel {
    val label: String
    val name: String
    /**
     * Used to keep selected items out of the unselected part of every rebuilt list.
     */
    val id: String
    /**
     * Mutable because the controller flips it in place when toggling.
     */
    var isSelected: Boolean
}
