/*
 * Hosts a chip picker: build asks the FilterAdapter for the already selected chips and for new
 * chip views, registers itself as each chip's listener and hands the chips to the
 * FilterViewContainer, remembering which model each chip stands for. Chip taps come back through
 * onItemSelected and onItemDeselected, which pass the model to the adapter and then to the
 * FilterListener. adapter must be set before build, reset or any chip event.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter.FilterAdapter
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterItemListener
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterListener
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel
import de.landbw.izlbw.izmyshare.android.R
import timber.log.Timber

class Filter<T : FilterModel>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        FrameLayout(context, attrs, defStyleAttr), FilterItemListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Chip-to-model lookup; FilterItem equality rests on text, so two chips with the same text
     * share one entry and the later one wins.
     */
    private val items = linkedMapOf<FilterItem, T>()

    var adapter: FilterAdapter<T>? = null
    var listener: FilterListener<T>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.filter, this, true)
    }

    /**
     * Build the chip holder
     *
     * @param maxItems [Int] Max displayed items
     */
    fun build(maxItems: Int) {
        // Counts every chip added, selected ones included, so selected chips use up part of
        // maxItems; e.g. 3 selected and maxItems 5 leave room for 2 adapter items.
        var i = 0
        items.clear()
        findViewById<FilterViewContainer>(BaseR.id.filterView).reset()

        adapter!!.selectedItems.forEach { (t, u) ->
            u.listener = this
            // Marks the chip selected without calling back, so rebuilding does not report existing
            // selections again.
            u.select(false)

            i++
            findViewById<FilterViewContainer>(BaseR.id.filterView).addView(u)
            items[u] = t
        }

        // Adapter items are offered in order and only the first ones that fit under maxItems get a
        // view.
        adapter?.items?.forEach { t ->
            if (i < maxItems) {
                adapter?.createView(t)!!.let {
                    it.listener = this

                    i++
                    findViewById<FilterViewContainer>(BaseR.id.filterView).addView(it)
                    items[it] = t
                }
            }
        }
    }

    override fun onItemSelected(item: FilterItem) {
        Timber.d("Item selected: ${item.text}")
        // The model is read before the adapter is told, so the adapter and then the outer listener
        // both get the same model.
        val model = items[item]!!

        if (items.containsKey(item)) {
            adapter!!.select(model, item)
        }

        listener?.onFilterSelected(model)
    }

    override fun onItemDeselected(item: FilterItem) {
        Timber.d("Item deselected: ${item.text}")
        val model = items[item]!!

        if (items.containsKey(item)) {
            adapter!!.deselect(model, item)
        }

        listener?.onFilterDeselected(model)
    }

    /**
     * Reset the chip holder to the initial state
     */
    fun reset() {
        adapter!!.selectedItems.clear()

        // Deselects every chip in the container silently on a later pass of the view's message
        // queue; the adapter's selection was already cleared above.
        findViewById<FilterViewContainer>(BaseR.id.filterView).post {
            findViewById<FilterViewContainer>(BaseR.id.filterView).filters.keys.forEach {
                it.deselect(false)
            }
        }
    }
}
