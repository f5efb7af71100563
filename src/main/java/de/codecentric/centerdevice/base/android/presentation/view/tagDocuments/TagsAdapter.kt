/*
 * Shows a document's tags in a RecyclerView as one flat list: a "Selected tags" header with the
 * selected tags, then the other tags under first-letter headers, both sorted ignoring case. A tap
 * updates tagDataList and two pending lists, selectedTags for new additions and removedTags for
 * deselected original tags. It then rebuilds the whole list through add and enables or disables
 * the action menu through the callback. The original set, documentsPreSelectedTags, is captured
 * only while tagDataList is empty on add. onTagDocumentsFinished merges the pending changes into
 * it, and onResetScreenState discards them.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.util.inflateView
import de.codecentric.centerdevice.base.android.presentation.view.custom.EmptyViewHolder

class TagsAdapter(private val tagItemTags: MutableList<TagsListItem> = mutableListOf(), private val actionsDelegate: TagAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tagDataList = mutableListOf<TagData>()
    private val headerItemLabels = mutableListOf<String>()
    /**
     * Labels the document carries as last committed; changed only by the first add and by
     * onTagDocumentsFinished.
     */
    private val documentsPreSelectedTags = mutableListOf<String>()
    /**
     * Labels selected in this session that were not on the document; inside add a local of the
     * same name shadows this field.
     */
    private val selectedTags = mutableListOf<String>()
    /**
     * Original labels the user has deselected but not yet committed.
     */
    private val removedTags = mutableListOf<String>()

    /**
     * Branches on the tapped item's isSelected value, then re-checks whether anything is pending
     * for the action menu.
     */
    private val onIItemClickListener = { item: TagItem ->
        if (item.isSelected) markTagAsSelected(item) else markTagAsNotSelected(item)
        notifyObserversIfThereArePendingTags(actionsDelegate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view type also picks the layout; false chooses the full tag row rather than the
        // compact one.
        val view = parent.inflateView(TagsListItem.getLayout(i, false))
        return when (i) {
            TagsListItem.TAG_ITEM_TYPE -> TagViewHolder(view, onIItemClickListener)
            TagsListItem.HEADER_ITEM_TYPE -> TagHeaderViewHolder(view)
            TagsListItem.EMPTY_ITEM_TYPE -> EmptyViewHolder(view)
            else -> throw IllegalStateException("Unknown view type for list of tags.")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Empty items need no binding, so any other holder falls through.
        when (viewHolder) {
            is TagViewHolder -> viewHolder.bind(tagItemTags[i] as TagItem)
            is TagHeaderViewHolder -> viewHolder.bind(tagItemTags[i] as TagsHeaderItem)
        }
    }

    override fun getItemCount(): Int = tagItemTags.size

    fun add(newTagList: List<TagData>) {
        // Seeds the original set only while no data is held; if the first list is empty, the next
        // call seeds it instead.
        if (tagDataList.isEmpty()) {
            documentsPreSelectedTags.addAll(newTagList.filter { it.isSelected }.map { it.label })
        }
        // This also empties tagDataList, which is why every internal caller passes a copy of it
        // rather than the list itself.
        clearAllAdapterData()
        tagDataList.addAll(newTagList)

        val tagsGroupedBySelectedState = tagDataList.groupBy { it.isSelected }

        val selectedTags = tagsGroupedBySelectedState[true] ?: emptyList()
        val notSelectedTags = tagsGroupedBySelectedState[false] ?: emptyList()

        addSelectedTagsContent(selectedTags)
        addNotSelectedTagsContent(notSelectedTags)

        // The list is rebuilt in full on every change, so item positions can shift after each tap.
        notifyDataSetChanged()
    }

    private fun clearAllAdapterData() {
        tagItemTags.clear()
        tagDataList.clear()
        headerItemLabels.clear()
    }

    private fun addNotSelectedTagsContent(notSelectedTags: List<TagData>) {
        notSelectedTags
                .sortedBy { it.label.toUpperCase().trim() }
                .forEach {
                    // The header is the upper-cased first character, so "apple" and "Avocado" both
                    // fall under "A".
                    val tagTitle = it.label.substring(0, 1)
                            .toUpperCase().trim()
                    // Adds each letter header once, before the first tag that starts with that
                    // letter.
                    if (!headerItemLabels.contains(tagTitle)) {
                        headerItemLabels.add(tagTitle)
                        tagItemTags.add(TagsHeaderItem(tagTitle))
                    }
                    tagItemTags.add(TagItem(it.label, it.isSelected))
                }
    }

    private fun addSelectedTagsContent(selectedTags: List<TagData>) {
        // Adds no header when nothing is selected.
        if (selectedTags.isEmpty()) {
            return
        }

        headerItemLabels.add("Selected tags")
        tagItemTags.add(TagsHeaderItem("Selected tags"))

        selectedTags
                .sortedBy { it.label.toUpperCase().trim() }
                .forEach { tagItemTags.add(TagItem(it.label, it.isSelected)) }
    }

    override fun getItemViewType(i: Int): Int {
        return when (tagItemTags[i]) {
            is TagsHeaderItem -> TagsListItem.HEADER_ITEM_TYPE
            is TagItem -> TagsListItem.TAG_ITEM_TYPE
            is EmptyItem -> TagsListItem.EMPTY_ITEM_TYPE
        }
    }

    private fun markTagAsNotSelected(item: TagItem) {
        val label = item.label
        (tagItemTags.findTagFor(label))?.isSelected = item.isSelected
        tagDataList.firstOrNull { it.label == item.label }?.isSelected = item.isSelected

        // Deselecting an original tag records a pending removal, while deselecting a newly added
        // one just drops it from selectedTags.
        if (documentsPreSelectedTags.contains(label)) {
            removedTags.add(label)
        }
        selectedTags.remove(label)
        refreshRecyclerViewDataSet(tagDataList.toMutableList())
    }

    private fun markTagAsSelected(item: TagItem) {
        tagItemTags.findTagFor(item.label)?.isSelected = item.isSelected
        tagDataList.firstOrNull { it.label == item.label }?.isSelected = item.isSelected

        // Reselecting an original tag only cancels its pending removal and is not counted as new.
        if (!documentsPreSelectedTags.contains(item.label)) {
            selectedTags.add(item.label)
        }
        removedTags.remove(item.label)

        refreshRecyclerViewDataSet(tagDataList.toMutableList())
    }

    fun getPendingTags(): Pair<List<String>, List<String>> {
        return selectedTags to removedTags
    }

    private fun notifyObserversIfThereArePendingTags(callback: TagAdapterCallback) {
        // The menu stays enabled while anything is pending, e.g. one removal and no additions.
        val changedTags = selectedTags union removedTags
        if (changedTags.isNotEmpty()) {
            callback.enableActionsMenu()
        } else {
            callback.disableActionsMenu()
        }
    }

    fun addNewTag(newTag: TagData) {
        if (!documentsPreSelectedTags.contains(newTag.label) && !selectedTags.contains(newTag.label)) {
            selectedTags.add(newTag.label)
        }
        removedTags.remove(newTag.label)
        // Replaces any entry with the same label, so the new TagData and its isSelected value win.
        tagDataList.firstOrNull { it.label == newTag.label }?.let { tagDataList.remove(it) }
        tagDataList.add(newTag)
        refreshRecyclerViewDataSet(tagDataList.toMutableList())
    }

    private fun refreshRecyclerViewDataSet(tagDataList: MutableList<TagData>) {
        add(tagDataList)
        notifyObserversIfThereArePendingTags(actionsDelegate)
    }

    fun onTagDocumentsFinished() {
        // Commits the pending changes: additions join the original set and removals leave it. Both
        // lists are then emptied, so the refresh disables the menu.
        selectedTags.forEach { predSelectedTag ->
            tagDataList.firstOrNull { it.label == predSelectedTag }?.isSelected = true
            documentsPreSelectedTags.add(predSelectedTag)
        }
        selectedTags.clear()

        removedTags.forEach { unSelectedTag ->
            tagDataList.firstOrNull { it.label == unSelectedTag }?.isSelected = false
            documentsPreSelectedTags.remove(unSelectedTag)
        }
        removedTags.clear()

        refreshRecyclerViewDataSet(tagDataList.toMutableList())
    }

    fun getDocumentSelectedTags(): ArrayList<String> {
        // Originals minus removals plus additions; e.g. originals [a, b], removed [b] and selected
        // [c] give [a, c].
        return ArrayList(documentsPreSelectedTags.filter { !removedTags.contains(it) } union selectedTags)
    }

    fun onResetScreenState() {
        // Restores each tag's selection to the committed set before the pending lists are dropped.
        tagDataList.forEach { it.isSelected = documentsPreSelectedTags.contains(it.label) }
        selectedTags.clear()
        removedTags.clear()
        refreshRecyclerViewDataSet(tagDataList.toMutableList())
    }

    companion object {}
}
