/*
 * Root wrapper for a timeline reply. Its entries list starts out as an empty list.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.timeline.TimelineResponse

class TimelineRootResponse {
    val entries: List<TimelineResponse> = listOf()
}
