/*
 * Builds the timeline search body: newRequest turns event types, users and a from/to date pair
 * into Params, always asking for 100 rows.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.timeline

import com.google.gson.annotations.SerializedName
import kotlin.Pair

class SearchTimelineRequest(

        @SerializedName("action")
        private val action: String = "search",

        @SerializedName("params")
        private val params: Params

) {

    /**
     * The internal constructor means that code outside this module gets Params only through
     * newRequest.
     */
    class Params internal constructor(

            @SerializedName("types")
            private val types: List<String>,

            @SerializedName("users")
            private val users: List<String>,

            @SerializedName("timestamp")
            private val timestamp: Timestamp?,

            @SerializedName("rows")
            private val rows: Int

    )

    /**
     * The from and to fields have no SerializedName annotation, so they serialize under their own
     * names.
     */
    class Timestamp internal constructor(
            private var from: String? = null,
            private var to: String? = null
    )

    companion object {

        fun newRequest(
                eventList: List<String>,
                timelineFilterUsers: List<String>,
                timelineFilterDate: Pair<String, String>
        ): SearchTimelineRequest {

            // The timestamp is null only when both ends are blank; ("", "x") still yields a
            // Timestamp with an empty from.
            val timestamp = if (timelineFilterDate.first.isBlank() && timelineFilterDate.second.isBlank())  null else Timestamp(timelineFilterDate.first, timelineFilterDate.second)
            val rows = 100

            return SearchTimelineRequest(params = Params(eventList, timelineFilterUsers, timestamp, rows))
        }
    }
}
