/*
 * Forwards a tap on the first details slot to the activity, pairing the first collection-or-folder
 * model with the first slot's click type.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.view.View

internal class DetailsOneClickListener(
    private val config: ClickConfig,
    private val activity: TimelineDetailsActivity,
    private val data: TimelineDetailsData
) :
    View.OnClickListener {
    /**
     * The tapped View is ignored, and the model passed on is null when slot one was left unset.
     */
    override fun onClick(v: View?) {
        activity.handleTimelineDetailsClicked(data.collectionOrViewModel1, config.details1ClickableType)
    }
}
