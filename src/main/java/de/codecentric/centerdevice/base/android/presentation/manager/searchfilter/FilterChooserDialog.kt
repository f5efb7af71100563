/*
 * Full-screen dialog that lets the user pick one FilterModel item from a searchable list. create
 * fills title, items and callback before the fragment is shown. onViewCreated then builds a
 * FilterChooserAdapter over items, sets the header and the search field, and attaches the list.
 * Each text change in the search field reaches afterTextChanged, which narrows the adapter, and a
 * tap on a row passes the item to callback and closes the dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.searchfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel
import de.landbw.izlbw.izmyshare.android.R
import timber.log.Timber

/**
 * An implementation of DialogFragment
 * @property title <String> "Header title inside the view"
 */
class FilterChooserDialog<T: FilterModel>: DialogFragment(),
                                           TextChangedListener {

    private var title = ""
    private var items = mutableListOf<T>()
    /**
     * Nullable because the dialog is built empty and then filled by create; if it is still null, a
     * selection only dismisses the dialog.
     */
    private var callback: ((T) -> Unit)? = null

    /**
     * Stays null until onViewCreated, so afterTextChanged does nothing if it is called earlier.
     */
    private var adapter: FilterChooserAdapter<T>? = null
    private var headerTextField: TextView? = null
    private var filterInputField: ClearingEditText? = null
    private var itemsListView: RecyclerView? = null

    companion object {
        fun <T : FilterModel> create(title: String,
                                     items: List<T>,
                                     callback: (T) -> Unit): FilterChooserDialog<T> {
            val dialog = FilterChooserDialog<T>()
            dialog.title = title
            // The items are copied into the dialog's own list. The adapter later receives this
            // same list and clears and refills it while filtering, so the caller's list is not
            // changed.
            dialog.items.addAll(items)
            dialog.callback = callback
            return dialog
        }
    }

    // ===========================================================================================
    // ---------------------------------------- Lifecycle ----------------------------------------
    // ===========================================================================================

    override fun onResume() {
        super.onResume()
        // Done in onResume because the dialog window exists by then; this stretches it to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_filter_chooser_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is handed the items list itself, not a copy, so its filtering edits that
        // list.
        adapter = FilterChooserAdapter(
            items = items,
            onItemSelected = { item ->
                Timber.e(item.toString())
                callback?.invoke(item)
                dismiss()
            })
        headerTextField = view.findViewById(de.codecentric.centerdevice.base.android.R.id.filter_header_textview)
        headerTextField?.text = title
        filterInputField = view.findViewById(de.codecentric.centerdevice.base.android.R.id.filter_items_edittext)
        filterInputField?.apply {
            initViews(textChangedListener = this@FilterChooserDialog,
                      hint = getString(R.string.search_hint),
                      isSearchBar = false)
            setBackgroundColor(color(context, android.R.color.transparent))
            setTextColor(color(context, android.R.color.black))
            // Replaces the search_hint text set by initViews just above; a title of "Tags" shows
            // "Filter tags…".
            hint = "Filter ${title.toLowerCase()}…"
        }
        itemsListView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.filter_list_view)
        itemsListView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified with the dialog because inside apply the plain name adapter refers to the
            // RecyclerView's own property.
            adapter = this@FilterChooserDialog.adapter
            addItemDecoration(
                DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
            )
        }
    }

    // ===========================================================================================
    // ----------------------------------- Text Changed Listener ---------------------------------
    // ===========================================================================================

    /**
     * overridden [TextChangedListener] function, used for filtering the shown items with the entered text
     */
    override fun afterTextChanged(searchText: String) {
        // Empty text restores the full list; any other text keeps only the items whose value
        // contains it, ignoring case.
        adapter?.filterItemsWith(searchText)
    }

    // ===========================================================================================
    // ---------------------------------------- Lifecycle ----------------------------------------
    // ===========================================================================================

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
