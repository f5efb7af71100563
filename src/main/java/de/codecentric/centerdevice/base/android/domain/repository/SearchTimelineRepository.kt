/*
 * Declares a timeline search filtered by creator terms, tag terms and a time range, emitting a
 * list of TimelineResponseDomain once.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain

import io.reactivex.Single

interface SearchTimelineRepository {
    /**
     * The time range is a pair of strings.
     */
    fun searchTimeline(
        creatorSearchTerms: List<String>,
        tagsSearchTerms: List<String>,
        timeRangeSearchTerms: Pair<String, String>
    ): Single<List<TimelineResponseDomain>>
}
