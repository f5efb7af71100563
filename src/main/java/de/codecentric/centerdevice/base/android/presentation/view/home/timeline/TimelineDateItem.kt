/*
 * Date header entry for the timeline; two headers are equal when their date strings match.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

class TimelineDateItem(val date: String) : TimelineItem() {
    /**
     * Equality uses only the date text, so two headers for the same formatted day compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (other is TimelineDateItem && date == other.date) true else false
        }
    }

    /**
     * Kept consistent with equals by hashing the same field.
     */
    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "TimelineDateItem(date=$date)"
    }
}
