/*
 * Timeline row that wraps one TimelineModel as a TimelineItem.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel

data class TimelineListItem(val model: TimelineModel) : TimelineItem()
