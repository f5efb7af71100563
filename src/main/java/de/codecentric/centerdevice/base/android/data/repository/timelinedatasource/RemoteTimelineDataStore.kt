/*
 * Fetches the timeline from the server and passes each reply through TimelineErrorManager. The
 * caller gets either the parsed root response or an error Single that matches the HTTP status.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.net.apiservices.TimelineApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.timeline.SearchTimelineRequest

import io.reactivex.Single

internal class RemoteTimelineDataStore(private val apiService: TimelineApiService,
                                       private val errorManager: TimelineErrorManager
) : TimelineDataStore {

    override fun searchTimeline(eventList: List<String>, timelineFilterUsers: List<String>, timelineFilterDate: Pair<String, String>): Single<TimelineRootResponse> {
        // The three filters go into one SearchTimelineRequest. flatMap swaps the raw Retrofit
        // Response for the Single from the error manager, so HTTP errors arrive as onError rather
        // than as a success.
        return apiService.loadTimeline(SearchTimelineRequest.newRequest(eventList, timelineFilterUsers, timelineFilterDate))
            .flatMap { response -> errorManager.checkTimelineResponseForError(response)}

    }

}
