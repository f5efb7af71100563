/*
 * Represents one selectable event filter in the timeline search list. Id, name and label are fixed
 * at construction, while the selection flag is mutable and left out of equals and hashCode, so
 * toggling selection never changes equality or hashing. The view type is chosen by the factory
 * through its overload for this class.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview.TimelineSearchRecyclerViewModel

class TimelineFilterEventModel(
  private val eventId: String,
  private val eventName: String,
  private val eventLabel: String
) : TimelineSearchRecyclerViewModel {
  /**
   * Every instance starts unselected; only the isSelected setter changes it.
   */
  private var selected = false

  override val id: String get() = eventId
  /**
   * The selectable argument is ignored; the factory overload for TimelineFilterEventModel alone
   * decides the view type.
   */
  override fun type(typesFactory: BaseRecyclerViewTypeFactory, selectable: Boolean): Int {
    return typesFactory.type(this)
  }

  override var isSelected: Boolean
    get() = selected
    set(isSelected) {
      selected = isSelected
    }

  override val name: String get() = eventName
  override val label: String get() = eventLabel

  /**
   * Two entries with the same id, name and label are equal even when one is selected and the other
   * is not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimelineFilterEventModel) return false

    other.let {
      return eventId == other.eventId && eventName == other.eventName && eventLabel == other.eventLabel
    }
  }

  override fun hashCode(): Int {
    var result = eventId.hashCode()
    result = 31 * result + eventName.hashCode()
    result = 31 * result + eventLabel.hashCode()
    return result
  }

  override fun toString(): String {
    return "TimelineFilterEventModel(" +
      "eventId=$eventId, " +
      "eventName=$eventName, " +
      "eventLabel=$eventLabel" +
      ")"
  }
}
