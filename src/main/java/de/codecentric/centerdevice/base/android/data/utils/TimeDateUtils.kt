/*
 * Formats dates as UTC timestamp strings and parses minute-precision UTC strings back into dates.
 */
package de.codecentric.centerdevice.base.android.data.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeDateUtils {

    /**
     * A null date gives an empty string. Otherwise the result has milliseconds, e.g. the epoch
     * gives "1970-01-01T00:00:00.000Z".
     */
    fun getDateString(date: Date?, timezone: String = "UTC"): String {
        return if (date == null) {
            ""
        } else {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMANY)
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezone))
            dateFormat.format(date)
        }
    }

    /**
     * Accepts strings like "2020-01-05T14:30Z". The Z is matched as a literal, so UTC is set
     * explicitly. A mismatch throws ParseException.
     */
    @Throws(ParseException::class)
    fun String.toDate() : Date{
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault())
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        return dateFormat.parse(this)
    }
}
