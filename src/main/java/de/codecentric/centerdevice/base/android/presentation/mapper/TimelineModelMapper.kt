/*
 * Maps timeline entries from the domain layer to TimelineModel items, one per entry in input
 * order. The timestamp is turned into display text by toFormattedDate, and nested users and
 * collections are reduced to their label or name.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.util.toFormattedDate

class TimelineModelMapper {

    fun timelineDomainToModel(timelineDomainList: List<TimelineResponseDomain>): List<TimelineModel> {
        return timelineDomainList.map { transformTimelineDomainToModel(it) }
    }

    private fun transformTimelineDomainToModel(timelineDomain: TimelineResponseDomain): TimelineModel {
        // Each nested object is optional: a missing creator, share target or collection leaves the
        // matching model field null.
        val timeLineModel = TimelineModel(
            id = timelineDomain.id,
            type = timelineDomain.type,
            timestamp = timelineDomain.timestamp.toFormattedDate(),
            fullDetails = timelineDomain.details,
            userName = timelineDomain.creatorUser?.label,
            sharedWithUser = timelineDomain.sharedWithUser?.label,
            sharedWithGroup = timelineDomain.sharedWithGroup?.label,
            collectionName = timelineDomain.collection?.name,
            previousCollectionName = timelineDomain.parentCollection?.name,
            previousCollectionOwnerName = timelineDomain.previousCollectionOwnerName,
            currentCollectionOwnerName = timelineDomain.currentCollectionOwner,
        )
        return timeLineModel
    }
}
