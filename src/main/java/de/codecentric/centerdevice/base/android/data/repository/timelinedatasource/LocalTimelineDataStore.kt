/*
 * Stands in for the remote source when there is no network: every timeline search fails at once
 * with a NetworkConnectionException and makes no request.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException

import io.reactivex.Single

internal class LocalTimelineDataStore : TimelineDataStore {

    override fun searchTimeline(eventList: List<String>, timelineFilterUsers: List<String>, timelineFilterDate: Pair<String, String>): Single<TimelineRootResponse> {
        return Single.error(NetworkConnectionException("Timeline could not be obtained while app is offline"))
    }


}
