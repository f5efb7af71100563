/*
 * Keeps the view models whose name equals any string in the given list, preserving their order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview

fun List<TimelineSearchRecyclerViewModel>.filterSelected(
    matchingList: List<String>
): List<TimelineSearchRecyclerViewModel> {
    return filter { element -> matchingList.any { matchingItem -> matchingItem == element.name } }
}
