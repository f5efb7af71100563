/*
 * Shows a list of FilterModel items in a RecyclerView and narrows it by keyword. allItems keeps
 * the starting list, items is the live list that binding and counting read, and filterItemsWith
 * rebuilds items from allItems. Clicks from each FilterViewHolder are passed on to onItemSelected.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.searchfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel
import de.landbw.izlbw.izmyshare.android.R
import timber.log.Timber

/**
 * This class is used to populate the RecyclerView list with data
 */
class FilterChooserAdapter<T: FilterModel>(
    private var items: MutableList<T>,
    private val onItemSelected: (T) -> Unit
) :  RecyclerView.Adapter<FilterViewHolder<in T>>() {

    /**
     * Copy taken once at construction, so filtering never loses entries and every search starts
     * again from this full list.
     */
    private val allItems = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : FilterViewHolder<T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.dialog_filter_chooser_viewholder_layout, parent, false)
        return FilterViewHolder( view,
                                 onItemClicked = this::onItemClicked)
    }

    override fun onBindViewHolder(holder: FilterViewHolder<in T>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClicked(model: T) {
        onItemSelected(model)
    }

    fun filterItemsWith(keyWord: String) {
        items.clear()
        notifyDataSetChanged()
        if (keyWord.isEmpty()) {
            items.addAll(allItems)
        } else {
            Timber.d("List of all items: $allItems")
            allItems.forEach {
                // Case-insensitive substring match on value: the keyword "ber" keeps "Berlin" and
                // "Oberstdorf" but drops "Hamburg".
                if (it.value.contains(keyWord, ignoreCase = true)) {
                    items.add(it)
                }
            }
            Timber.d("List of shown items: $items")
        }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every row uses the same layout, so one constant view type is enough.
     */
    override fun getItemViewType(position: Int): Int = -1
}
