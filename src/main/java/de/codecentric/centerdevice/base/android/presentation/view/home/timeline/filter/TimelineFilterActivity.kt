/*
 * Shows the three timeline filter categories (event types, people, time range) and lets the user
 * open a picker for each or clear them all. onCreate inflates the layout and wires the toolbar and
 * click listeners before fetching the ViewModel, which works because the listeners read
 * timelineFilterViewModel only when clicked. Each picker is launched through intentController with
 * the current filter values. Its result comes back in onActivityResult and is saved into the
 * ViewModel, and onResume, which runs after that, recolours the labels. Leaving through back, the
 * toolbar arrow or the confirm button reports RESULT_OK to the caller.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.landbw.izlbw.izmyshare.android.R

class TimelineFilterActivity : BaseActivity() {

    /**
     * Assigned in onCreate after setupToolbar, so it must not be read during setup, only from
     * later callbacks.
     */
    private lateinit var timelineFilterViewModel: TimelineFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline_filter)
        setupToolbar()
        timelineFilterViewModel = ViewModelProviders.of(this, viewModelFactory).get<TimelineFilterViewModel>(TimelineFilterViewModel::class.java)
    }

    override fun onConnectionChange(connected: Boolean) {
        // no need to give a feedback here
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<ToolbarCustom>(BaseR.id.timeline_filter_toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.timeline_filter_activity_title)
        }
        val toolbar: ToolbarCustom = findViewById(BaseR.id.timeline_filter_toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<TextViewCustom>(BaseR.id.filterTimelineEventLabel).setOnClickListener{ onTimelineEventListClicked() }
        findViewById<TextViewCustom>(BaseR.id.filterTimelinePersonLabel).setOnClickListener{ onTimelineUserListClicked() }
        findViewById<TextViewCustom>(BaseR.id.filterTimelineTimeLabel).setOnClickListener{ onTimelineFilterTimeClicked() }

        findViewById<ButtonCustom>(BaseR.id.timeline_filter_reset).setOnClickListener{ resetFilter() }
        // Confirm just leaves through onBackPressed; filter values are already stored in the
        // ViewModel as each picker returns.
        findViewById<ButtonCustom>(BaseR.id.timeline_filter_confirm).setOnClickListener{ onBackPressed() }
    }

    private fun resetFilter(){
        // Clearing the preferences does not repaint anything, so the labels are refreshed at once
        // rather than waiting for the next onResume.
        timelineFilterViewModel.resetTimelinePreferences()
        updateFilterLabels()
    }

    private fun onTimelineEventListClicked() {
        intentController.navigateToFilterEventLogActivity(this, timelineFilterViewModel.getFilterEventList())
    }

    private fun onTimelineUserListClicked() {
        intentController.navigateToSearchUsersOrGroupsActivity(this, timelineFilterViewModel.getFilterUserList(), true)
    }

    private fun onTimelineFilterTimeClicked() {
        intentController.navigateToTimelineFilterTimeActivity(this, timelineFilterViewModel.getFilterDateFrom(),
            timelineFilterViewModel.getFilterDateTo())
    }

    override fun onResume() {
        super.onResume()
        updateFilterLabels()
    }

    private fun updateFilterLabels(){
        val eventArrow: ImageView = findViewById(BaseR.id.filterTimelineArrow1)
        updateSelectedEventIndicatorViews(
            findViewById(BaseR.id.filterTimelineEventLabel), eventArrow, timelineFilterViewModel.getFilterEventList().isNotEmpty())

        val userArrow: ImageView = findViewById(BaseR.id.filterTimelineArrow2)
        updateSelectedEventIndicatorViews(
            findViewById(BaseR.id.filterTimelinePersonLabel),userArrow, timelineFilterViewModel.getFilterUserList().isNotEmpty())

        val timeArrow: ImageView = findViewById(BaseR.id.filterTimelineArrow3)
        // -1L is the unset marker for both dates, so the time row is highlighted when either bound
        // is set; for example from=-1 with a real "to" timestamp still counts as selected.
        updateSelectedEventIndicatorViews(
            findViewById(BaseR.id.filterTimelineTimeLabel), timeArrow,
            (timelineFilterViewModel.getFilterDateFrom() != -1L || timelineFilterViewModel.getFilterDateTo() != -1L))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored entirely, so super only ever sees OK results
        // for request codes this class does not handle.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                11 -> timelineFilterViewModel.saveFilterUserList(data?.getParcelableArrayListExtra("selected_groups_or_users"))
                111 -> timelineFilterViewModel.saveFilterEventList(data?.getStringArrayListExtra("selected_event_types"))
                112 -> {
                    // A missing data Intent and a missing extra both fall back to -1L, the same
                    // unset value updateFilterLabels checks for.
                    val timeFrom = data?.getLongExtra("selected_time_from", -1L) ?: -1L
                    val timeTo = data?.getLongExtra("selected_time_to", -1L) ?: -1L
                    timelineFilterViewModel.saveFilterDate(timeFrom, timeTo)
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun updateSelectedEventIndicatorViews(textViewCustom: TextViewCustom, imageView: ImageView, areEventsSelected: Boolean){
        // Selected rows use the primary colour on both label and arrow, unselected rows black;
        // SRC_IN tints the arrow's opaque pixels with that colour.
        textViewCustom.setTextColor(color(baseContext, if (areEventsSelected) R.color.color_primary else android.R.color.black))
        imageView.setColorFilter(color(baseContext, if (areEventsSelected) R.color.color_primary else android.R.color.black),  PorterDuff.Mode.SRC_IN);
    }

    override fun onBackPressed() {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
        super.onBackPressed()
    }

}
