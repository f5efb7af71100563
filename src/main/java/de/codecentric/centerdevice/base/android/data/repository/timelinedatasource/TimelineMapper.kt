/*
 * Converts network timeline entries into domain objects. Order and count are kept, so an empty
 * list maps to an empty list.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.timeline.TimelineResponse
import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain

class TimelineMapper {

    fun timelineListToDomain(timelineList: List<TimelineResponse>): List<TimelineResponseDomain> {
        return timelineList.map { transformTimelineResponseToDomain(it) }
    }

    private fun transformTimelineResponseToDomain(response: TimelineResponse): TimelineResponseDomain {
        // Copies id, type, timestamp, creator and details one to one, with no checks or
        // conversions.
        return TimelineResponseDomain( response.id,  response.type,  response.timestamp,  response.creator, response.details)
    }

}
