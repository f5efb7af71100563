/*
 * Declares the Retrofit call that loads the timeline by posting a SearchTimelineRequest. The
 * result arrives once, as a Single of the Retrofit Response.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.timeline.SearchTimelineRequest
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineRootResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TimelineApiService {

    @POST(value = "timeline")
    fun loadTimeline(@Body body: SearchTimelineRequest): Single<Response<TimelineRootResponse>>
}
