/*
 * Builds an alphabetically grouped list of tags for a RecyclerView. add() rebuilds one flat list
 * in which every new first letter is preceded by a header entry, and an empty entry always closes
 * the list. getItemViewType maps each entry's class to a number, onCreateViewHolder turns that
 * number into a holder, and onBindViewHolder casts the entry at the position back to the class its
 * holder expects.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.tags

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.util.inflateView
import de.codecentric.centerdevice.base.android.presentation.view.custom.EmptyViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.EmptyItem
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagHeaderViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagItem
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagsHeaderItem
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagsListItem

class DetailsTagItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat list in display order: a header, the tags under it, the next header and so on, with
     * EmptyItem last.
     */
    private var tagTagsListItems: MutableList<TagsListItem> = mutableListOf()
    /**
     * First letters that already have a header in the current rebuild; it is cleared together with
     * the list, so each add() starts fresh.
     */
    private val headerItemLabels = mutableListOf<String>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contextView = viewGroup.inflateView(TagsListItem.getLayout(viewType, true))
        // View types: 1 = header, 2 = tag, 3 = empty footer
        return when (viewType) {
            1 -> TagHeaderViewHolder(contextView)
            2 -> SimpleTagViewHolder(contextView, viewGroup.context)
            3 -> EmptyViewHolder(contextView)
            else -> throw IllegalStateException("Unknown view type for list of tags.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // EmptyViewHolder matches neither branch and gets nothing bound. The casts hold because
        // the holder class was chosen from the view type of the same entry.
        when (holder) {
            is SimpleTagViewHolder -> holder.bind(tagTagsListItems[position] as TagItem)
            is TagHeaderViewHolder -> holder.bind(tagTagsListItems[position] as TagsHeaderItem)
        }
    }

    override fun getItemCount(): Int = tagTagsListItems.size

    /**
     * Replaces all content. For example, "beta", "Apple", "avocado" sort by uppercased, trimmed
     * label to Apple, avocado, beta and give: header A, Apple, avocado, header B, beta, EmptyItem.
     */
    fun add(tags: List<TagData>) {
        clearAllAdapterData()
        tags.sortedBy { it.label.toUpperCase().trim() }.forEach { tagData ->
            val char = tagData.label.substring(0, 1).toUpperCase().trim()
            if (!headerItemLabels.contains(char)) {
                headerItemLabels.add(char)
                tagTagsListItems.add(TagsHeaderItem(char))
            }
            tagTagsListItems.add(TagItem(tagData.label))
        }
        // Appended even when tags is empty, so the list then holds only this entry.
        tagTagsListItems.add(EmptyItem)
        // The whole list was rebuilt, so a full refresh is signalled.
        notifyDataSetChanged()
    }

    private fun clearAllAdapterData() {
        tagTagsListItems.clear()
        headerItemLabels.clear()
    }

    /**
     * The when has no else branch, so TagsListItem must be a sealed type with exactly these
     * subtypes; the numbers must match onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (tagTagsListItems[position]) {
            is TagsHeaderItem -> 1
            is TagItem -> 2
            is EmptyItem -> 3
        }
    }
}
