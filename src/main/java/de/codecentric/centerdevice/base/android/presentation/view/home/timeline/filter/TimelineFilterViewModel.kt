/*
 * Reads and writes the timeline filter choices through PresentationSharedPreferences. It keeps no
 * state of its own, so every getter returns whatever was last saved there.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter

import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SelectedUsersOrGroups
import java.util.ArrayList

class TimelineFilterViewModel : ViewModel() {

    fun saveFilterEventList(list: ArrayList<String>?) {
        // A null list is stored as empty.
        PresentationSharedPreferences.timelineFilterEventList = list?.toList() ?: listOf()
    }

    fun saveFilterUserList(list: ArrayList<SelectedUsersOrGroups>?) {
        // Only each entry's id is stored, so getFilterUserList returns ids rather than the full
        // objects. A null list is stored as empty.
        PresentationSharedPreferences.timelineFilterUserList = list?.map { it.id } ?: listOf()
    }

    /**
     * Both timestamps are stored as given, and they are read back separately through
     * getFilterDateFrom and getFilterDateTo.
     */
    fun saveFilterDate(from: Long, to: Long) {
        PresentationSharedPreferences.timelineFilterDateTo = to
        PresentationSharedPreferences.timelineFilterDateFrom = from
    }

    fun resetTimelinePreferences() {
        PresentationSharedPreferences.resetTimelineFilter()
    }

    fun getFilterEventList(): List<String> = PresentationSharedPreferences.timelineFilterEventList

    fun getFilterUserList(): List<String> = PresentationSharedPreferences.timelineFilterUserList

    fun getFilterDateFrom(): Long = PresentationSharedPreferences.timelineFilterDateFrom

    fun getFilterDateTo(): Long = PresentationSharedPreferences.timelineFilterDateTo
}
