/*
 * Timeline entry with no data, which TimelineAdapter maps to view type -1.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

object EmptyItem : TimelineItem()
