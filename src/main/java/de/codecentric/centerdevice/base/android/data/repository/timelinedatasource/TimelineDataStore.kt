/*
 * Common contract for the remote and local timeline sources: search by event types, users and a
 * date pair.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import io.reactivex.Single

internal interface TimelineDataStore {

    fun searchTimeline(eventList: List<String>, timelineFilterUsers: List<String>, timelineFilterDate: Pair<String, String>): Single<TimelineRootResponse>

}
