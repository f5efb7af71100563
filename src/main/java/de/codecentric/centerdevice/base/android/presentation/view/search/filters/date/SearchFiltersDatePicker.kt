/*
 * Lets the user pick an optional from and an optional to date, each with an optional time, and
 * reports the range as a pair of Dates. Two Calendars hold the range. An unset from is encoded as
 * the calendar's minimal year, month and day at 00:00, and an unset to as a maximal date or 23:59.
 * The update methods render these sentinel values as empty text. A pick runs a manage method,
 * which writes the calendar and reverts the field if the range would invert, then an update
 * method, then the DateChangedCallback; the child views are bound in onFinishInflate, so they stay
 * null before it runs and in edit mode.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TimePicker

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.getHumanReadableDateText
import de.codecentric.centerdevice.base.android.presentation.util.getHumanReadableTimeFormat
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingTextView
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

import java.util.Calendar
import java.util.Date

/**
 * Compound for date selection in search filters. Contains from and to dates and times. This allows
 * to set date range (from and to).
 */
class SearchFiltersDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the pair (from, to) after every pick or clear; dropped in onDetachedFromWindow.
     */
    private var dateChangedCallback: DateChangedCallback? = null
    /**
     * Told which date view was cleared, fromDate or toDate; clearing a time view never reaches it.
     */
    private var onClearedCallback: OnClearedCallback? = null
    /**
     * Start of the range. It is never replaced, only changed in place with set, so the minimal
     * date at 00:00 is what marks it as unset.
     */
    private val dateAndTimeFrom = Calendar.getInstance()
    /**
     * End of the range. It starts at the construction time and is replaced by a copy of
     * defaultTime on reset or when the to date is cleared.
     */
    private var dateAndTimeTo = Calendar.getInstance()
    /**
     * Last dialogs shown, kept only so onDetachedFromWindow can dismiss them; each show overwrites
     * the reference.
     */
    private var dateDialog: DatePickerDialog? = null
    private var timeDialog: TimePickerDialog? = null
    /**
     * Child views bound in onFinishInflate; they stay null before that and in edit mode, which is
     * why every access uses a safe call.
     */
    private var fromDate: ClearingTextView? = null
    private var toDate: ClearingTextView? = null
    private var fromTime: ClearingTextView? = null
    private var toTime: ClearingTextView? = null
    /**
     * Reference calendar. Its minimums and maximums define the unset sentinels, it seeds every
     * dialog, and it is the upper bound of the to date picker. reset and onRestoreViewState renew
     * it.
     */
    private var defaultTime = Calendar.getInstance()

    /**
     * Puts from on the unset sentinel before any view exists. For a Gregorian calendar that is
     * year 1, month 0, day 1 at 00:00, with seconds and milliseconds left from the current time.
     */
    init {
        manageFromDate(defaultTime.getActualMinimum(Calendar.YEAR), defaultTime.getActualMinimum(Calendar.MONTH), defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH))
        manageFromTime(defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY), defaultTime.getActualMinimum(Calendar.MINUTE))
    }

    fun setCallback(datesDateChangedCallback: DateChangedCallback) {
        this.dateChangedCallback = datesDateChangedCallback
    }

    fun setOnClearedCallback(onClearedCallback: OnClearedCallback) {
        this.onClearedCallback = onClearedCallback
    }

    /**
     * Looks the view up on every call and does nothing when the layout has no search_date_text
     * view.
     */
    fun setTitleText(text: String) {
        findViewById<TextViewCustom>(R.id.search_date_text)?.text = text
    }

    /**
     * Returns both ends to the unset state and empties all four texts, without notifying either
     * callback. defaultTime is renewed first, so the sentinels and the copy for to use the current
     * time. to gets a clone, so later in-place sets on to leave defaultTime unchanged.
     */
    fun reset() {
        this.defaultTime = Calendar.getInstance()
        manageFromDate(defaultTime.getActualMinimum(Calendar.YEAR), defaultTime.getActualMinimum(Calendar.MONTH), defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH))
        manageFromTime(defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY), defaultTime.getActualMinimum(Calendar.MINUTE))
        dateAndTimeTo = defaultTime.clone() as Calendar
        fromDate?.text = ""
        toDate?.text = ""
        fromTime?.let {
            it.text = ""
            it.disable()
        }
        toTime?.let {
            it.text = ""
            it.disable()
        }
    }

    /**
     * Binding after inflation is what lets findViewById find the children; it is skipped in the
     * layout editor preview.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            initFromDate()
            initFromTime()
            initToDate()
            initToTime()
        }
    }

    /**
     * Dismisses open dialogs so they don't outlive the window, then drops the change callback;
     * onClearedCallback is kept.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            dateDialog?.dismiss()
            timeDialog?.dismiss()
            this.dateDialog = null
            this.timeDialog = null
            this.dateChangedCallback = null
        }
    }


    /**
     * Reapplies saved millis. A value of zero or below leaves that end as it is, so zero means
     * nothing was saved. Neither callback is notified. The update methods then decide from the
     * sentinels whether text is shown.
     */
    fun onRestoreViewState(fromMillis: Long, toMillis: Long) {
        defaultTime = Calendar.getInstance()
        if (fromMillis > 0) {
            dateAndTimeFrom.timeInMillis = fromMillis
            updateFromDateText()
            updateFromTimeText()
        }

        if (toMillis > 0) {
            dateAndTimeTo.timeInMillis = toMillis
            updateToDateText()
            updateToTimeText()
        }
    }

    /**
     * Shows empty text whenever from is exactly 00:00, so a from time picked as midnight looks the
     * same as an unset one.
     */
    private fun updateFromTimeText() {
        fromTime?.let {text ->
            text.text = if (dateAndTimeFrom.get(Calendar.HOUR_OF_DAY) == defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY) &&
                    dateAndTimeFrom.get(Calendar.MINUTE) == defaultTime.getActualMinimum(Calendar.MINUTE)) "" else getHumanReadableTimeFormat(dateAndTimeFrom)
        }
        invalidate()
    }

    /**
     * Mirrors updateFromTimeText, with 23:59 (the actual maximum hour and minute) as the unset
     * value for to.
     */
    private fun updateToTimeText() {
        toTime?.let { text ->
            text.text = if (dateAndTimeTo.get(Calendar.HOUR_OF_DAY) == defaultTime.getActualMaximum(Calendar.HOUR_OF_DAY) &&
                    dateAndTimeTo.get(Calendar.MINUTE) == defaultTime.getActualMaximum(Calendar.MINUTE)) "" else getHumanReadableTimeFormat(dateAndTimeTo)
        }
        invalidate()
    }

    /**
     * Also gates fromTime, so a from time can be picked only once a from date is set.
     */
    private fun updateFromDateText() {
        // The minimal date stands for an unset from date
        if (isMinimalYear(dateAndTimeFrom) && isMinimalMonth(dateAndTimeFrom) && isMinimalDayOfMonth(dateAndTimeFrom)) {
            fromDate?.text = ""
            fromTime?.disable()
        } else {
            fromDate?.text = getHumanReadableDateText(dateAndTimeFrom)
            fromTime?.enable()
        }

        invalidate()
    }

    /**
     * Same rule for to, with the maximal date as unset. When toDate is unbound, nothing changes
     * here, toTime's enabled state included.
     */
    private fun updateToDateText() {
        toDate?.let { text ->
            // The maximal date stands for an unset to date
            if (isMaximalYear(dateAndTimeTo) && isMaximalMonth(dateAndTimeTo) && isMaximalDayOfMonth(dateAndTimeTo)) {
                text.text = ""
                toTime?.disable()
            } else {
                text.text = getHumanReadableDateText(dateAndTimeTo)
                toTime?.enable()
            }
        }

        invalidate()
    }

    /**
     * The picker opens on defaultTime's date and is bounded by from below and by defaultTime
     * above, so no future to date can be chosen. The listener writes, redraws, then notifies, so
     * the callback sees the value after any revert in manageToDate.
     */
    private fun showToDateDialog() {
        val callback = DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            manageToDate(year, monthOfYear, dayOfMonth)
            updateToDateText()
            dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
        }
        dateDialog = DatePickerDialog(context, de.landbw.izlbw.izmyshare.android.R.style.DateTimeDialogTheme, callback, defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH), defaultTime.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.init(defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH), defaultTime.get(Calendar.DAY_OF_MONTH), null)
            this.datePicker.minDate = dateAndTimeFrom.timeInMillis
            this.datePicker.maxDate = defaultTime.timeInMillis
            show()

        }
    }

    /**
     * Bounded below by getMinDate and above by the current to value. After construction, reset or
     * a to clear, that upper bound is a current time rather than the maximal sentinel.
     */
    private fun showFromDateDialog() {
        val callback = DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            manageFromDate(year, monthOfYear, dayOfMonth)
            updateFromDateText()
            dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
        }
        dateDialog = DatePickerDialog(context, de.landbw.izlbw.izmyshare.android.R.style.DateTimeDialogTheme, callback, defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH), defaultTime.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.init(defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH), defaultTime.get(Calendar.DAY_OF_MONTH), null)
            this.datePicker.minDate = getMinDate()
            this.datePicker.maxDate = dateAndTimeTo.timeInMillis
            show()
        }
    }

    /**
     * A fresh Calendar with minimal year, month and day that keeps the current time of day. At
     * 14:30 on a Gregorian calendar the result is year 1, January 1, 14:30.
     */
    private fun getMinDate(): Long {
        val min = Calendar.getInstance()
        min.set(Calendar.YEAR, min.getActualMinimum(Calendar.YEAR))
        min.set(Calendar.MONTH, min.getActualMinimum(Calendar.MONTH))
        min.set(Calendar.DAY_OF_MONTH, min.getActualMinimum(Calendar.DAY_OF_MONTH))
        return min.timeInMillis
    }

    /**
     * Opens at defaultTime's hour and minute in 24-hour mode with no range limit; the range check
     * happens afterwards in manageToTime.
     */
    private fun showToTimeDialog() {
        val callback = TimePickerDialog.OnTimeSetListener { _: TimePicker, hourOfDay, minute ->
            manageToTime(hourOfDay, minute)
            updateToTimeText()
            dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
        }
        timeDialog = TimePickerDialog(context, de.landbw.izlbw.izmyshare.android.R.style.DateTimeDialogTheme, callback, defaultTime.get(Calendar.HOUR_OF_DAY), defaultTime.get(Calendar.MINUTE), true)
        timeDialog?.show()
    }

    /**
     * Same flow for from: manageFromTime may revert the value before updateFromTimeText draws it
     * and the callback reports it.
     */
    private fun showFromTimeDialog() {
        val callback = TimePickerDialog.OnTimeSetListener { _: TimePicker, hourOfDay, minute ->
            manageFromTime(hourOfDay, minute)
            updateFromTimeText()
            dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
        }
        timeDialog = TimePickerDialog(context, de.landbw.izlbw.izmyshare.android.R.style.DateTimeDialogTheme, callback, defaultTime.get(Calendar.HOUR_OF_DAY), defaultTime.get(Calendar.MINUTE), true)
        timeDialog?.show()
    }

    /**
     * Picking exactly the minimal date stores it without a check, so clearing cannot be refused.
     * Any other date is stored, then reverted to the minimal date if from now lies after to. The
     * time already in from counts: with to at 10 May 12:00 and a from time of 15:00, picking 10
     * May gives 15:00 after 12:00, so it reverts.
     */
    private fun manageFromDate(year: Int, month: Int, day: Int) {
        val from = this.dateAndTimeFrom
        if (year == defaultTime.getActualMinimum(Calendar.YEAR) && month == defaultTime.getActualMinimum(Calendar.MONTH) && day == defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH)) {
            from.set(Calendar.YEAR, defaultTime.getActualMinimum(Calendar.YEAR))
            from.set(Calendar.MONTH, defaultTime.getActualMinimum(Calendar.MONTH))
            from.set(Calendar.DAY_OF_MONTH, defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH))
        } else {
            from.set(Calendar.YEAR, year)
            from.set(Calendar.MONTH, month)
            from.set(Calendar.DAY_OF_MONTH, day)
            if (isFromHigherThanTo()) {
                showMessage(context, "Chosen date is higher than to date time!")
                from.set(Calendar.YEAR, defaultTime.getActualMinimum(Calendar.YEAR))
                from.set(Calendar.MONTH, defaultTime.getActualMinimum(Calendar.MONTH))
                from.set(Calendar.DAY_OF_MONTH, defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH))
            }
        }
    }


    /**
     * No sentinel exemption here. Every value is written, then compared with from including both
     * times. With from at 3 March 09:00 and a to time of 08:00, picking 3 March for to falls back.
     */
    private fun manageToDate(year: Int, month: Int, day: Int) {
        val to = this.dateAndTimeTo
        to.set(Calendar.YEAR, year)
        to.set(Calendar.MONTH, month)
        to.set(Calendar.DAY_OF_MONTH, day)
        to.time.before(dateAndTimeFrom.time)
        // A to value earlier than from falls back to the maximal year, month and day, which
        // updateToDateText treats as unset. The year is the least maximum, whose last day every
        // calendar can still hold.
        if (isToLowerThanFrom()) {
            showMessage(context, "Chosen date is lower than from date time!")
            to.set(Calendar.YEAR, defaultTime.getLeastMaximum(Calendar.YEAR))
            to.set(Calendar.MONTH, defaultTime.getActualMaximum(Calendar.MONTH))
            // The day is the last day of defaultTime's current month, for example 30 when
            // defaultTime lies in April. isMaximalDayOfMonth reads the same value, so both agree
            // while defaultTime is unchanged.
            to.set(Calendar.DAY_OF_MONTH, defaultTime.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
    }

    /**
     * Midnight is stored unchecked, like the minimal date in manageFromDate. Any other time is
     * reverted to 00:00 if from then lies after to.
     */
    private fun manageFromTime(hour: Int, minute: Int) {
        val from = this.dateAndTimeFrom
        if (hour == defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY) && minute == defaultTime.getActualMinimum(Calendar.MINUTE)) {
            from.set(Calendar.HOUR_OF_DAY, defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY))
            from.set(Calendar.MINUTE, defaultTime.getActualMinimum(Calendar.MINUTE))
        } else {
            from.set(Calendar.HOUR_OF_DAY, hour)
            from.set(Calendar.MINUTE, minute)
            if (isFromHigherThanTo()) {
                showMessage(context, "Chosen time is higher than to date time!")
                from.set(Calendar.HOUR_OF_DAY, defaultTime.getActualMinimum(Calendar.HOUR_OF_DAY))
                from.set(Calendar.MINUTE, defaultTime.getActualMinimum(Calendar.MINUTE))
            }
        }
    }

    /**
     * Writes hour and minute on to's current date. If to then lies before from, it falls back to
     * 23:59, which updateToTimeText shows as empty.
     */
    private fun manageToTime(hour: Int, minute: Int) {
        val to = this.dateAndTimeTo
        to.set(Calendar.HOUR_OF_DAY, hour)
        to.set(Calendar.MINUTE, minute)
        if (isToLowerThanFrom()) {
            showMessage(context, "Chosen time is lower than from date time!")
            to.set(Calendar.HOUR_OF_DAY, defaultTime.getActualMaximum(Calendar.HOUR_OF_DAY))
            to.set(Calendar.MINUTE, defaultTime.getActualMaximum(Calendar.MINUTE))
        }
    }

    /**
     * Both comparisons are strict, so from equal to to is accepted.
     */
    private fun isFromHigherThanTo(): Boolean {
        return dateAndTimeFrom.time.after(dateAndTimeTo.time)
    }

    private fun isToLowerThanFrom(): Boolean {
        return dateAndTimeTo.time.before(dateAndTimeFrom.time)
    }

    /**
     * Clearing the to date sets to a copy of defaultTime, not the maximal sentinel. It then
     * empties and disables toTime and notifies both callbacks.
     */
    private fun initToDate() {
        toDate = findViewById(R.id.search_date_to)
        toDate?.let {
            val text = context.getText(de.landbw.izlbw.izmyshare.android.R.string.search_date_text) as String
            it.initViews(text, { _ -> showToDateDialog() }, object : ClearingTextView.ClearingTextCallback {
                override fun onCleared() {
                    // A clone is needed because manageToDate and manageToTime change to in place,
                    // and sharing the instance would move defaultTime too.
                    dateAndTimeTo = defaultTime.clone() as Calendar
                    toTime?.let {time ->
                        time.text = ""
                        time.disable()
                    }
                    dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
                    onClearedCallback?.onCleared(toDate!!)
                }
            })
        }
    }

    /**
     * Starts disabled, and updateToDateText enables it once a real to date is shown. Clearing
     * sends 23:59 through manageToTime and reports only to the change callback.
     */
    private fun initToTime() {
        toTime = findViewById(R.id.search_time_to)
        toTime?.let {
            val text = it.context.getText(de.landbw.izlbw.izmyshare.android.R.string.search_time_text) as String
            it.initViews(text, { _ -> showToTimeDialog() }, object : ClearingTextView.ClearingTextCallback {
                override fun onCleared() {
                    manageToTime(defaultTime.getActualMaximum(Calendar.HOUR_OF_DAY), defaultTime.getActualMaximum(Calendar.MINUTE))
                    dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
                }
            })
            it.disable()
        }
    }

    /**
     * On clear, it uses from's own minimums, which match defaultTime's for calendars of the same
     * kind, so manageFromDate and manageFromTime take their unchecked sentinel branches.
     * updateFromTimeText then empties the time text.
     */
    private fun initFromDate() {
        fromDate = findViewById(R.id.search_date_from)
        fromDate?.let {
            val text = context.getText(de.landbw.izlbw.izmyshare.android.R.string.search_date_text) as String
            it.initViews(text, { _ -> showFromDateDialog() }, object : ClearingTextView.ClearingTextCallback {
                override fun onCleared() {
                    manageFromDate(dateAndTimeFrom.getActualMinimum(Calendar.YEAR), dateAndTimeFrom.getActualMinimum(Calendar.MONTH), dateAndTimeFrom.getActualMinimum(Calendar.DAY_OF_MONTH))
                    manageFromTime(dateAndTimeFrom.getActualMinimum(Calendar.HOUR_OF_DAY), dateAndTimeFrom.getActualMinimum(Calendar.MINUTE))
                    updateFromTimeText()
                    fromTime?.disable()
                    dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
                    onClearedCallback?.onCleared(fromDate!!)
                }
            })

        }

    }

    /**
     * Starts disabled until updateFromDateText enables it. Clearing puts the time back to 00:00,
     * the unchecked branch of manageFromTime, so it cannot be refused.
     */
    private fun initFromTime() {
        fromTime = findViewById(R.id.search_time_from)
        fromTime?.let {
            val text = it.context.getText(de.landbw.izlbw.izmyshare.android.R.string.search_time_text) as String
            it.initViews(text, { _ -> showFromTimeDialog() }, object : ClearingTextView.ClearingTextCallback {
                override fun onCleared() {
                    manageFromTime(dateAndTimeFrom.getActualMinimum(Calendar.HOUR_OF_DAY), dateAndTimeFrom.getActualMinimum(Calendar.MINUTE))
                    dateChangedCallback?.onDatesChanged(Pair(dateAndTimeFrom.time, dateAndTimeTo.time))
                }
            })
            it.disable()
        }
    }

    /**
     * This view always passes a non-null pair; an unset from arrives as the minimal-date sentinel,
     * not as null.
     */
    interface DateChangedCallback {
        fun onDatesChanged(dates: Pair<Date, Date>?)
    }

    /**
     * Receives the cleared fromDate or toDate view.
     */
    interface OnClearedCallback {
        fun onCleared(view: View)
    }

    /**
     * Sentinel tests against defaultTime that compare only year, month and day, so the time of day
     * is ignored.
     */
    private fun isMinimalYear(calendar: Calendar) = calendar.get(Calendar.YEAR) == defaultTime.getActualMinimum(Calendar.YEAR)
    private fun isMinimalMonth(calendar: Calendar) = calendar.get(Calendar.MONTH) == defaultTime.getActualMinimum(Calendar.MONTH)
    private fun isMinimalDayOfMonth(calendar: Calendar) = calendar.get(Calendar.DAY_OF_MONTH) == defaultTime.getActualMinimum(Calendar.DAY_OF_MONTH)

    /**
     * YEAR is checked against the least maximum, the same value manageToDate writes when it falls
     * back.
     */
    private fun isMaximalYear(calendar: Calendar) = calendar.get(Calendar.YEAR) == defaultTime.getLeastMaximum(Calendar.YEAR)
    private fun isMaximalMonth(calendar: Calendar) = calendar.get(Calendar.MONTH) == defaultTime.getActualMaximum(Calendar.MONTH)
    private fun isMaximalDayOfMonth(calendar: Calendar) = calendar.get(Calendar.DAY_OF_MONTH) == defaultTime.getActualMaximum(Calendar.DAY_OF_MONTH)
}
