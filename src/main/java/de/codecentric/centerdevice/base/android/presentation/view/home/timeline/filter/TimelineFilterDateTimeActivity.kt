/*
 * Lets the user pick a from/to date range for the timeline filter and returns it to the caller as
 * an activity result. A caller starts it through getCallingIntent with two millisecond timestamps.
 * onCreate wires the toolbar, the date picker and both buttons, then seeds the picker from those
 * extras. The picker's callbacks keep fromDate and toDate current, and confirm writes them into
 * the result before closing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.date.SearchFiltersDatePicker
import de.landbw.izlbw.izmyshare.android.R
import timber.log.Timber
import java.util.Date
import de.codecentric.centerdevice.base.android.R as BaseR

class TimelineFilterDateTimeActivity :
    BaseActivity(),
    SearchFiltersDatePicker.DateChangedCallback,
    SearchFiltersDatePicker.OnClearedCallback {
    /**
     * The INITIAL_* keys are private and read back only in initDefaultValues, while the SELECTED_*
     * keys are public so the returned Intent can be read under them.
     */
    companion object {
        fun getCallingIntent(
            activity: Activity,
            fromTimestamp: Long,
            toTimestamp: Long,
        ): Intent {
            return Intent(activity, TimelineFilterDateTimeActivity::class.java).apply {
                this.putExtra(INITIAL_TIME_FROM, fromTimestamp)
                this.putExtra(INITIAL_TIME_TO, toTimestamp)
            }
        }

        private const val INITIAL_TIME_TO = "initial_time_to"
        private const val INITIAL_TIME_FROM = "initial_time_from"
        const val SELECTED_TIME_FROM = "selected_time_from"
        const val SELECTED_TIME_TO = "selected_time_to"
    }

    private lateinit var datesView: SearchFiltersDatePicker
    /**
     * These hold the range currently chosen. Null means that side is unset, and confirm then
     * returns null for it.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline_filter_time)
        setup(findViewById<ToolbarCustom>(BaseR.id.timeline_filter_date_time_toolbar))
        datesView = findViewById(BaseR.id.timeline_filter_dates)
        datesView.setTitleText(getString(R.string.timeline_filter_time_label))
        datesView.setCallback(this)
        datesView.setOnClearedCallback(this)
        // Cancel only clears the picker and both dates, and the screen stays open.
        findViewById<ButtonCustom>(BaseR.id.timeline_filter_time_cancel).setOnClickListener { reset() }
        findViewById<ButtonCustom>(BaseR.id.timeline_filter_time_confirm).setOnClickListener { confirm() }
        // This runs last because it restores values into datesView, which must already be
        // assigned.
        initDefaultValues()
    }

    private fun reset() {
        datesView.reset()
        fromDate = null
        toDate = null
    }

    private fun initDefaultValues() {
        val initialFrom = intent.getLongExtra(INITIAL_TIME_FROM, -1)
        val initialTo = intent.getLongExtra(INITIAL_TIME_TO, -1)
        // A value of -1 marks a missing extra. Either timestamp being present is enough to restore
        // both, so from 1000 with to -1 gives toDate as Date(-1), one millisecond before the
        // epoch.
        if (initialFrom != -1L || initialTo != -1L) {
            fromDate = Date(initialFrom)
            toDate = Date(initialTo)
            Timber.d("From date: %s", fromDate.toString())
            Timber.d("To date: %s", toDate.toString())
            datesView.onRestoreViewState(
                initialFrom,
                initialTo,
            )
        }
    }

    private fun confirm() {
        val returnIntent = Intent()
        // Stores the millisecond value, or null for a side with no date.
        returnIntent.putExtra(SELECTED_TIME_FROM, fromDate?.time)
        returnIntent.putExtra(SELECTED_TIME_TO, toDate?.time)
        setResult(RESULT_OK, returnIntent)
        // The result is set before closing through back handling. Leaving by the toolbar arrow or
        // by back without confirm sets no result in this class.
        onBackPressed()
    }

    private fun setup(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.title = getString(R.string.timeline_filter_date_activity_title)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatImageView>(BaseR.id.search_date_image).visibility = View.GONE
    }

    /**
     * A null pair clears both sides.
     */
    override fun onDatesChanged(dates: Pair<Date, Date>?) {
        fromDate = dates?.first
        toDate = dates?.second
    }

    override fun onCleared(view: View) {
        // Only clearing the "to" field changes state here. Clearing any other view leaves fromDate
        // as it was.
        if (view.id == BaseR.id.search_date_to) {
            toDate = null
        }
    }

    /**
     * Left empty, so connectivity changes have no effect on this screen.
     */
    override fun onConnectionChange(isConnected: Boolean) {
    }
}
