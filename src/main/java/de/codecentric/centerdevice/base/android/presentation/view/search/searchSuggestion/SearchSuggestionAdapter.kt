/*
 * Shows search suggestions in a RecyclerView, inflating one row layout per item and handing the
 * single action listener to every view holder it creates. Callers change the shown data through
 * loadSuggestions, clear and delete. Each of these edits the backing list and then asks the view
 * to rebind all rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionModel
import de.landbw.izlbw.izmyshare.android.R

class SearchSuggestionAdapter(private val searchSuggestionsActionListener: SearchSearchSuggestionActionListener,
                              private val suggestions: MutableList<SearchSuggestionModel> = ArrayList()
) : RecyclerView.Adapter<SearchSuggestionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.suggestions_item_layout, parent, false)
        return SearchSuggestionViewHolder(view, searchSuggestionsActionListener)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: SearchSuggestionViewHolder, position: Int) {
        val element = suggestions[position]
        holder.bind(element)
    }

    fun loadSuggestions(newSuggestions: List<SearchSuggestionModel>) {
        suggestions.replaceAllWith(newSuggestions)
        notifyDataSetChanged()
    }

    fun clear() {
        suggestions.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes the first entry equal to model; if none matches, the list is unchanged but the rows
     * are still rebound.
     */
    fun delete(model: SearchSuggestionModel) {
        suggestions.remove(model)
        notifyDataSetChanged()
    }
}
