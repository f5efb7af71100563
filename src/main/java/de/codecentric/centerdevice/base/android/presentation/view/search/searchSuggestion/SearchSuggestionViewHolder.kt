/*
 * Holds one suggestion row and wires its two controls to the shared action listener. Tapping the
 * text reports a selection, and tapping the button reports a delete request; each carries the
 * bound model.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionModel

class SearchSuggestionViewHolder(view: View,
                                 private val searchSuggestionActionListener: SearchSearchSuggestionActionListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder on first use, then reused across every rebind of this recycled
     * row.
     */
    private val suggestionTextView: TextView by lazy { itemView.findViewById<TextViewCustom>(R.id.search_suggestion_textview) }
    private val deleteSearchSuggestionBtn: ImageView by lazy { itemView.findViewById<ImageView>(R.id.delete_search_suggestion_button) }

    fun bind(searchSuggestion: SearchSuggestionModel) {
        suggestionTextView.text = searchSuggestion.term
        // Listeners are replaced on each bind, so a recycled row reports its current model rather
        // than an earlier one.
        suggestionTextView.setOnClickListener { searchSuggestionActionListener.onSearchSuggestionClicked(searchSuggestion) }
        deleteSearchSuggestionBtn.setOnClickListener { searchSuggestionActionListener.onDeleteSearchSuggestionClicked(searchSuggestion) }
    }
}
