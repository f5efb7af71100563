/*
 * Bundles an optional text model, up to three optional collection-or-folder models and a required
 * click config for the details screen.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

/**
 * Only clickConfig must be given, and timelineDetailsModel must be named or passed even when null.
 */
data class TimelineDetailsData(
    val timelineDetailsModel: TimelineDetailsModel?,
    val collectionOrViewModel1: CollectionOrFolderModel? = null,
    val collectionOrViewModel2: CollectionOrFolderModel? = null,
    val collectionOrViewModel3: CollectionOrFolderModel? = null,
    val clickConfig: ClickConfig
)
