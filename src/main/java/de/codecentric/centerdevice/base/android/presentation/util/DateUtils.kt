/*
 * Converts between server timestamp strings, Date and Calendar values, and the texts shown in the
 * UI. Every SimpleDateFormat is built afresh per call with the device locale, so no formatter
 * instance is shared between callers or threads. Parsing failures never throw out of these
 * helpers: they fall back to the input string or to the current time.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Server timestamps look like 2020-01-31T12:00:00.000Z; only the part up to the seconds is read,
 * in the device time zone.
 */
private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * Re-formats a date string from inputFormat to outputFormat, e.g. "2020-01-31T12:00:00" with
 * "yyyy-MM-dd'T'HH:mm:ss" and "dd.MM.yyyy" gives "31.01.2020". A string that does not parse is
 * returned unchanged.
 */
fun String.formatDateFromDateString(inputFormat: String, outputFormat: String): String {
    return try {
        // parse needs a match only from the start of the string; text left over after a match is
        // ignored.
        val date = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(this)
        SimpleDateFormat(outputFormat, Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        this
    }
}

/**
 * A null date gives null.
 */
@JvmName("formatDateFromNullableDateString")
fun formatDateFromDateString(date: String?, inputFormat: String, outputFormat: String): String? =
    date?.formatDateFromDateString(inputFormat, outputFormat)

/**
 * A server timestamp as a Date; one that does not parse gives the current time.
 */
fun String.toFormattedDate(): Date {
    return try {
        SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault()).parse(this) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}

/**
 * The date in the server format, e.g. for a response made now.
 */
fun getDateTimeString(date: Date): String = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault()).format(date)

/**
 * Calendar.getInstance uses the device time zone and locale, so the fields read from the result
 * are local ones.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

/**
 * True when both dates fall on the same calendar day.
 */
fun Date.isSameDayAs(other: Date): Boolean {
    val first = toCalendar()
    val second = other.toCalendar()
    // Compares calendar fields, not millisecond times: e.g. 23:59 and 00:01 of the next day lie
    // two minutes apart but give false, while 00:01 and 23:59 of one day give true.
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

/**
 * The time of day, e.g. "09:05".
 */
fun Calendar.getHumanReadableTimeFormat(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

@JvmName("getHumanReadableTimeFormatOf")
fun getHumanReadableTimeFormat(calendar: Calendar): String = calendar.getHumanReadableTimeFormat()

/**
 * The date, e.g. "31.01.2020".
 */
fun getHumanReadableDateText(calendar: Calendar): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
