/*
 * Forwards a tap on the second details slot to the activity, pairing the second
 * collection-or-folder model with the second slot's click type.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.view.View

internal class DetailsTwoClickListener(
    private val config: ClickConfig,
    private val activity: TimelineDetailsActivity,
    private val data: TimelineDetailsData
) : View.OnClickListener {

    /**
     * The tapped View is ignored, and the model passed on is null when slot two was left unset.
     */
    override fun onClick(v: View?) {
        activity.handleTimelineDetailsClicked(data.collectionOrViewModel2, config.details2ClickableType)
    }
}
