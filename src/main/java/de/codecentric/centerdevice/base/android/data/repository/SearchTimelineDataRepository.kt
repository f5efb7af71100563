/*
 * Searches the timeline through a store from TimelineDataSourceFactory and converts the entries of
 * the response into TimelineResponseDomain objects with TimelineMapper. Event filters are filled
 * with a default list when empty, while the user and date filters go through unchanged.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.net.ApiConstants
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineDataSourceFactory
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineMapper
import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain
import de.codecentric.centerdevice.base.android.domain.repository.SearchTimelineRepository
import io.reactivex.Single

/**
 * The internal constructor lets only code in the same module create this repository.
 */
class SearchTimelineDataRepository internal constructor(private val factory: TimelineDataSourceFactory,
                                                       private val mapper: TimelineMapper): SearchTimelineRepository {

    /**
     * An empty event list sends ApiConstants.TIMELINE_EVENTS_TOR_RETURN, while a list such as one
     * holding a single event name is sent as given.
     */
    override fun searchTimeline(timelineEventList: List<String>,
                                timelineFilterUsers: List<String>,
                                timelineFilterDate: Pair<String, String>): Single<List<TimelineResponseDomain>> {

        // Fall back to the default event types when no filter is given
        val timelineEvents = if(timelineEventList.isEmpty()) ApiConstants.TIMELINE_EVENTS_TOR_RETURN else timelineEventList

        return factory.create().searchTimeline(timelineEvents, timelineFilterUsers, timelineFilterDate).map {
            // Only the entries of the response reach the mapper; its other fields are not used.
            mapper.timelineListToDomain(it.entries)
        }
    }
}
