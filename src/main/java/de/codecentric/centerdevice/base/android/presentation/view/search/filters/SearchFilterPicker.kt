/*
 * A titled filter section that lists candidate items in a Filter view through its FilterAdapter,
 * tracks the user's chosen items in selectedItems and notifies a
 * FilterSelectionStateChangeListener when they change. onFinishInflate finds the filter and the
 * "show all" button, so setAdapter and addItems only take effect after inflation. addItems runs
 * through build, which applies a configuration block and then refreshes the header and the filter
 * layout. Selections arrive from filter callbacks, from the show-all dialog or from restored
 * state, and all of them end up in selectedItems.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.DialogManager
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.Filter
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter.FilterAdapter
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterListener
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterSelectionStateChangeListener
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel

class SearchFilterPicker<T : FilterModel> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr),
        FilterListener<T> {

    internal var filter: Filter<T>? = null
    internal val selectedItems = mutableListOf<T>()
    internal var items: List<T> = listOf()
    var title: String = ""

    /**
     * The default of 0 makes the show-all button visible for any non-empty item list.
     */
    private var maxItems: Int = 0
    private var showAllItemsBtn: Button? = null
    internal var dialogManager: DialogManager? = null
    private var filterStateChangeListener: FilterSelectionStateChangeListener? = null

    init {
        isSaveEnabled = true
    }

    fun setListener(filterStateChangeListener: FilterSelectionStateChangeListener) {
        this.filterStateChangeListener = filterStateChangeListener
    }

    /**
     * Set this before addItems, because the button visibility and the filter build read maxItems
     * at that point.
     */
    fun limitNumberOfItemsToShow(maxItems: Int) {
        this.maxItems = maxItems
    }

    /**
     * Does nothing while filter is null, that is, before onFinishInflate.
     */
    fun setAdapter(filterAdapter: FilterAdapter<T>) {
        filter?.let {
            it.adapter = filterAdapter
            it.listener = this
        }
    }

    /**
     * The adapter is cleared before the new items are added, so repeated calls replace the items
     * instead of appending to them.
     */
    fun addItems(items: List<T>) {
        build { picker ->
            picker.updateShowAllItemsBtnVisibility(items)
            picker.items = items
            picker.filter?.adapter?.let {
                it.clear()
                picker.addAll(it, items)
            }
        }
    }

    internal fun <T> addAll(adapter: FilterAdapter<T>, list: List<T>) {
        list.forEach { adapter.add(it) }
    }

    /**
     * The block runs first so that any title or items it sets are used when the header and filter
     * are refreshed.
     */
    fun build(init: SearchFilterPicker<T>.(picker: SearchFilterPicker<T>) -> Unit) {
        init(this, this)
        findViewById<TextViewCustom>(R.id.search_filter_header_text).text = title
        filter?.build(maxItems)
    }

    /**
     * Clears the selection without notifying the listener.
     */
    fun reset() {
        selectedItems.clear()
        filter?.reset()
    }

    /**
     * Values come back in the order they were selected, and duplicates are kept.
     */
    fun retrieveSelectedItems(): List<String> {
        return selectedItems.mapIndexed { _, model ->
            model.value
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        isInEditMode
        dialogManager = DialogManager()
        isSaveEnabled = true
        filter = findViewById(R.id.filter)
        showAllItemsBtn = findViewById(R.id.search_filter_show_all_btn)
        showAllItemsBtn?.setOnClickListener {
            // The dialog offers only items that are not already selected, compared with the
            // models' equals.
            val notSelectedItems = items.filter { !selectedItems.contains(it) }
            // The view's context must be an AppCompatActivity, or this cast throws.
            dialogManager?.displaySelectTagDialog(context as AppCompatActivity, notSelectedItems, title) { onDialogItemSelected(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        dialogManager?.dismiss()
        // After detach, the show-all click does nothing, because the manager is not recreated on
        // reattach.
        dialogManager = null
    }

    /**
     * Marks the item in the adapter and rebuilds the filter, then records it and notifies the
     * listener like a normal selection.
     */
    internal fun onDialogItemSelected(model: T) {
        filter?.let {
            it.adapter?.let { adapter -> adapter.select(model, adapter.createView(model)) }
            it.build(maxItems)
        }
        onFilterSelected(model)
    }

    /**
     * Appends to the existing selection without clearing it and does not notify the listener.
     */
    fun onRestoreViewState(items: List<T>) {
        selectedItems.addAll(items)
        filter?.let {
            items.forEach { model ->
                it.adapter?.let { adapter -> adapter.select(model, adapter.createView(model)) }
            }
            it.build(maxItems)
        }
    }

    final override fun onFilterSelected(item: T) {
        // A duplicate add is kept, and remove drops only the first matching entry.
        selectedItems.add(item)
        filterStateChangeListener?.onFilterSelectionStateChanged()
    }

    final override fun onFilterDeselected(item: T) {
        selectedItems.remove(item)
        filterStateChangeListener?.onFilterSelectionStateChanged()
    }

    internal fun updateShowAllItemsBtnVisibility(items: List<T>) {
        // For example, with maxItems 5, seven items show the button and five items hide it.
        showAllItemsBtn?.let { ViewUtils.setVisible(it, items.size > maxItems) }
    }
}
