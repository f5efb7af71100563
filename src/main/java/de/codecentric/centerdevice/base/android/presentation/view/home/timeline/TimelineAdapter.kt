/*
 * Turns a list of timeline events into a flat list that mixes date headers and event rows, and
 * shows it in a RecyclerView. Date headers are marked as sticky. updateEventList rebuilds items
 * and refreshes the view. getItemViewType maps each item to type 1 (event) or 2 (date), and
 * onCreateViewHolder and onBindViewHolder choose the holder and the cast by that same type. Clicks
 * on an event row go to onTimelineClick.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jay.widget.StickyHeaders

import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.util.isSameDayAs
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments.TimelineDateViewHolder

import java.util.Date

class TimelineAdapter(private val onTimelineClick: (TimelineModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {


    /**
     * Readable from outside but only rebuilt internally by createItemList.
     */
    var items: MutableList<TimelineItem> = mutableListOf()
        private set

    /**
     * Only types 1 and 2 get a holder, so an EmptyItem (type -1) in items would throw here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflateView(parent, TimelineItem.getLayout(viewType))
        return when (viewType) {
            1 -> TimelineViewHolder(view, onTimelineClick)
            2 -> TimelineDateViewHolder(view)
            else -> throw IllegalStateException(ERROR_MESSAGE)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Each cast holds because the holder was created for this position's view type, as given by
     * getItemViewType.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is TimelineViewHolder -> {
                val item = items[position] as TimelineListItem
                viewHolder.bind(item.model)
            }
            is TimelineDateViewHolder -> {
                val item = items[position] as TimelineDateItem
                viewHolder.bind(item.date)
            }
            else -> {
                throw IllegalStateException(ERROR_MESSAGE)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, which Kotlin allows only because TimelineItem is sealed,
        // so a new subclass must be added here.
        return when (items[position]) {
            is TimelineListItem -> 1
            is TimelineDateItem -> 2
            is EmptyItem -> -1
        }
    }

    fun updateEventList(timelineList: List<TimelineModel>, context: Context) {
        createItemList(timelineList, context)
        notifyDataSetChanged()
    }

    /**
     * Inserts a date header before the first event and whenever an event falls on a different day
     * from the previous header. For example, events on Mon 10:00, Mon 15:00 and Tue 09:00 give
     * [Mon header, event, event, Tue header, event]. Only the last header's date is compared, so
     * the input must already be grouped by day; Mon, Tue, Mon would give three headers.
     */
    private fun createItemList(list: List<TimelineModel>, context: Context) {
        // Placeholder only; it is replaced by the first event's timestamp before any comparison.
        var currentDate = Date()
        items.clear()

        // An empty input leaves items empty, with no header.
        if (list.isEmpty()) return

        list.forEach {
            val timestamp = it.timestamp
            if (items.isEmpty()) {
                items.add(TimelineDateItem(timestamp.getDateString(context)))
                currentDate = timestamp
            }
            // For the first event this is false, because currentDate was just set to its
            // timestamp, so it gets only one header.
            if (!timestamp.isSameDayAs(currentDate)) {
                items.add(TimelineDateItem(timestamp.getDateString(context)))
                currentDate = timestamp
            }
            items.add(TimelineListItem(it))
        }
    }

    /**
     * Date rows (type 2) stay pinned at the top while their events scroll beneath them.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == 2
    }

    companion object {
        private const val ERROR_MESSAGE = "Unknown view type for list of comments."
    }
}
