/*
 * Shows the timeline event types with a search box, lets the user tick some, and returns the
 * ticked names as a string list in the activity result. The caller passes the current selection
 * through getCallingIntent. onCreate fills a TimelineFilterItemAdapter with one entry per
 * TimelineConst.TIMELINE_EVENTS_MAP pair, marks the passed-in types as selected and shows them.
 * Typing reaches afterTextChanged, which narrows or restores the adapter's list. Confirm, the
 * toolbar arrow and system back all go through the overridden onBackPressed, so each of them
 * returns the current selection with RESULT_OK.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.model.TimelineFilterEventModel
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.TimelineConst
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview.TimelineFilterItemAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview.TimelineSearchRecyclerViewModel
import de.landbw.izlbw.izmyshare.android.R
import java.util.ArrayList
import java.util.UUID
import de.codecentric.centerdevice.base.android.R as BaseR

class TimelineFilterEventListActivity :
    AppCompatActivity(),
    TextChangedListener {
    companion object {
        /**
         * The same key carries both the incoming selection and the returned one.
         */
        const val SELECTED_EVENT_TYPES = "selected_event_types"
        fun getCallingIntent(
            activity: Activity,
            selectedTimelineEvents: List<String>,
        ): Intent {
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type.
            return Intent(activity, TimelineFilterEventListActivity::class.java)
                .putStringArrayListExtra(SELECTED_EVENT_TYPES, ArrayList(selectedTimelineEvents))
        }
    }

    private lateinit var timelineEventListAdapter: TimelineFilterItemAdapter
    /**
     * This holds only the initial selection from the Intent. Later changes live in the adapter,
     * which onBackPressed reads.
     */
    private lateinit var selectedEventTypes: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline_filter_event_list)
        // A missing extra gives an empty selection, so nothing starts ticked.
        selectedEventTypes = intent.getStringArrayListExtra(SELECTED_EVENT_TYPES) ?: emptyList()
        val searchEditView = findViewById<SearchEditText>(BaseR.id.search_edit_text_view)
        // The first argument is this activity, which implements TextChangedListener.
        searchEditView.initViews(this, getString(R.string.search_hint), false)
        searchEditView.setBackgroundColor(color(android.R.color.transparent))
        searchEditView.setTextColor(color(android.R.color.black))
        searchEditView.setHint(searchEditView.context.getString(R.string.timeline_event_list_activity_hint))
        val timelineFilterEventRecyclerView =
            findViewById<CustomListViewWithPlaceholder>(BaseR.id.timeline_filter_event_recycler_view)
        timelineFilterEventRecyclerView.setLayoutManager(false)
        timelineEventListAdapter = TimelineFilterItemAdapter()
        timelineFilterEventRecyclerView.setAdapter(timelineEventListAdapter)
        timelineEventListAdapter.setItems(createEventList())
        timelineEventListAdapter.selectItems(selectedEventTypes)
        timelineEventListAdapter.showItems()
        setup(findViewById<ToolbarCustom>(BaseR.id.search_toolbar))
        findViewById<ButtonCustom>(BaseR.id.timeline_action_confirm).setOnClickListener { confirm() }
        findViewById<ButtonCustom>(BaseR.id.timeline_action_deselect_all).setOnClickListener { deselectAll() }
    }

    private fun deselectAll() {
        // This clears only the adapter's selection. The empty selection reaches the caller when
        // the screen is left.
        timelineEventListAdapter.deselectAll()
    }

    private fun confirm() {
        // Confirm adds nothing of its own, because the overridden onBackPressed sets the result.
        onBackPressed()
    }

    private fun createEventList(): List<TimelineSearchRecyclerViewModel> =
        TimelineConst.TIMELINE_EVENTS_MAP.map { (nameId, iconId) ->
            TimelineFilterEventModel(UUID.randomUUID().toString(), iconId, baseContext.getString(nameId))
        }

    private fun setup(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setNavigationIcon(R.drawable.ic_back_black)
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // The adapter's selection is read at the moment of leaving, so the caller gets the state
        // after any ticks or deselectAll made on this screen.
        returnIntent.putStringArrayListExtra(SELECTED_EVENT_TYPES, ArrayList(timelineEventListAdapter.getSelectedItems()))
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun afterTextChanged(searchText: String) {
        // An empty query restores the full list instead of filtering by an empty string.
        if (searchText.isNotEmpty()) {
            timelineEventListAdapter.filterBy(searchText)
        } else {
            timelineEventListAdapter.resetFilter()
        }
    }
}
