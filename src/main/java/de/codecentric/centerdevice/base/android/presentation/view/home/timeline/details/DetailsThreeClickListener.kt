/*
 * Forwards a tap on the third details slot to the activity, pairing the third collection-or-folder
 * model with the third slot's click type.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.view.View

internal class DetailsThreeClickListener(
    private val config: ClickConfig,
    private val activity: TimelineDetailsActivity,
    private val data: TimelineDetailsData
) : View.OnClickListener {

    /**
     * The tapped View is ignored, and the model passed on is null when slot three was left unset.
     */
    override fun onClick(v: View?) {
        activity.handleTimelineDetailsClicked(data.collectionOrViewModel3, config.details3ClickableType)
    }
}
