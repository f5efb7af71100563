/*
 * Backs a searchable, selectable tag list: add() rebuilds the shown items from a tag list, putting
 * selected tags first and sorting each group by label, while a load into an empty full set also
 * captures the full tag set and the labels the documents already carry. Clicks, new tags,
 * filtering, commit and reset all change the tag lists and then call refreshRecyclerViewDataSet,
 * which reruns add() on a copy of the filtered list and re-evaluates the actions menu. Pending
 * additions and removals are kept apart from the committed labels, so getPendingTags and
 * getDocumentSelectedTags can report the difference, and onTagDocumentsFinished or
 * onResetScreenState settle it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.landbw.izlbw.izmyshare.android.R

import java.util.Locale

import timber.log.Timber

class SearchTagsAdapter(
    private val tagItemTags: MutableList<TagsListItem> = mutableListOf(),
    private val actionsDelegate: TagAdapterCallback
) : RecyclerView.Adapter<TagViewHolder>() {

    private var currentSearchTerm = ""
    /**
     * Sort key ignores case and surrounding spaces, so " beta" sorts after "Alpha".
     */
    private val sortAscending: (TagData) -> String = { it.label.trim().uppercase(Locale.getDefault()) }

    /**
     * Full tag set, filled only while empty and afterwards changed in place; filteredTagList is
     * the subset matching the current search.
     */
    private val notFilteredTagList = mutableListOf<TagData>()
    private val filteredTagList = mutableListOf<TagData>()

    /**
     * Labels regarded as already on the documents; pending changes are measured against these.
     */
    private val documentsPreSelectedTags = mutableListOf<String>()

    /**
     * Pending additions (labels not yet committed) and pending removals (committed labels that
     * were unselected).
     */
    private val selectedTags = mutableListOf<String>()
    private val removedTags = mutableListOf<String>()

    /**
     * Dispatches on the clicked item's isSelected value, then enables or disables the actions
     * menu.
     */
    private val onItemClickListener: (TagItem) -> Unit = {
        if (it.isSelected)
            markTagAsSelected(it) else markTagAsNotSelected(it)

        notifyObserversIfThereArePendingTags(actionsDelegate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = ViewUtils.inflateView(
            parent = parent,
            viewResId = R.layout.tag_viewholder_item_layout
        )

        return TagViewHolder(
            viewHolderView = view,
            onItemClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {
        // The cast holds because add() fills the list only through addTag, which creates TagItem
        // entries.
        val item = tagItemTags[position] as TagItem
        Timber.d("Tag: $item")
        viewHolder.bind(item)
    }

    override fun getItemCount(): Int = tagItemTags.size

    fun add(newTagList: List<TagData>) {
        // Clearing filteredTagList here is why callers pass a copy: passing filteredTagList itself
        // would empty the source before addAll reads it.
        clearAllAdapterData()

        filteredTagList.addAll(newTagList)

        // Example: b (selected), A, c (selected) gives selected [b, c] and not selected [A], so
        // the rows show b, c, A.
        val groupedTags =
            filteredTagList.groupBy { it.isSelected }
                .run {
                    val selectedTags = this[IS_SELECTED] ?: emptyList()
                    val notSelectedTags = this[IS_NOT_SELECTED] ?: emptyList()

                    return@run selectedTags to notSelectedTags
                }

        val preGeneratedTags =
            groupedTags
                .let {
                    // The groups are copied into fresh TagData objects, so notFilteredTagList does
                    // not share instances with the list passed in.
                    val selectedTagsSorted = it.first.sortedBy(sortAscending).map { tag -> TagData(tag.label, tag.isSelected) }
                    val notSelectedTagsSorted = it.second.sortedBy(sortAscending).map { tag -> TagData(tag.label, tag.isSelected) }

                    return@let selectedTagsSorted to notSelectedTagsSorted
                }

        // Only a load into an empty notFilteredTagList captures the committed labels and the full
        // set; later calls just redraw.
        if (notFilteredTagList.isEmpty()) {
            documentsPreSelectedTags.addAll(
                groupedTags.first
                    .map { it.label }
            )

            notFilteredTagList.addAll(preGeneratedTags.first)
            notFilteredTagList.addAll(preGeneratedTags.second)
        }

        addSelectedTagsContent(preGeneratedTags.first)

        addNotSelectedTagsContent(preGeneratedTags.second)

        notifyDataSetChanged()
    }

    private fun addNotSelectedTagsContent(tagContent: List<TagData>): Unit =
        tagContent.forEach { tagItemTags.addTag(it) }

    private fun addSelectedTagsContent(tagContent: List<TagData>) {
        if (tagContent.isNotEmpty())
            tagContent.forEach { tagItemTags.addTag(it) }
    }

    private fun clearAllAdapterData() {
        tagItemTags.clear()
        filteredTagList.clear()
    }

    private fun markTagAsNotSelected(item: TagItem) {
        val label = item.label

        // The flag is updated by label in the displayed, filtered and full lists so it survives
        // rebuilds and filter changes.
        tagItemTags.findTagFor(label)?.isSelected = item.isSelected
        filteredTagList.find { it.label == item.label }?.isSelected = item.isSelected
        notFilteredTagList.find { it.label == item.label }?.isSelected = item.isSelected

        // Only a committed label counts as a removal; unselecting a pending addition just cancels
        // it.
        if (documentsPreSelectedTags.contains(label))
            removedTags.add(label)

        selectedTags.remove(label)

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    private fun markTagAsSelected(item: TagItem) {
        tagItemTags.findTagFor(item.label)?.isSelected = item.isSelected
        filteredTagList.find { it.label == item.label }?.isSelected = item.isSelected
        notFilteredTagList.find { it.label == item.label }?.isSelected = item.isSelected

        // Reselecting a committed label adds nothing pending and only cancels its removal; e.g.
        // committed [x], unselect x then select x leaves both pending lists empty and the menu
        // disabled.
        if (!documentsPreSelectedTags.contains(item.label))
            selectedTags.add(item.label)

        removedTags.remove(item.label)

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    /**
     * The pair holds the adapter's own mutable lists, not snapshots.
     */
    fun getPendingTags(): Pair<List<String>, List<String>> =
        selectedTags to removedTags

    private fun notifyObserversIfThereArePendingTags(callback: TagAdapterCallback) {
        if (selectedTags.union(removedTags).isNotEmpty())
            callback.enableActionsMenu()
        else
            callback.disableActionsMenu()
    }

    fun addNewTag(newTag: TagData) {
        // A new tag becomes a pending addition unless it is committed or already pending, and it
        // cancels any pending removal of the same label.
        if (!documentsPreSelectedTags.contains(newTag.label) && !selectedTags.contains(newTag.label))
            selectedTags.add(newTag.label)
        removedTags.remove(newTag.label)

        // The tag joins the shown list only when it matches the current search (case-sensitive
        // substring); an entry with the same label is replaced, and add() re-sorts it.
        if (currentSearchTerm.isBlank() || newTag.label.contains(currentSearchTerm)) {
            filteredTagList.find { it.label == newTag.label }?.let(filteredTagList::remove)
            filteredTagList.add(newTag)
        }

        // The full set always receives it, replacing by label, so it appears once the filter is
        // cleared.
        notFilteredTagList.find { it.label == newTag.label }?.let(notFilteredTagList::remove)
        notFilteredTagList.add(newTag)

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    private fun refreshRecyclerViewDataSet(list: List<TagData>) {
        add(list)
        notifyObserversIfThereArePendingTags(actionsDelegate)
    }

    /**
     * Commits pending changes: additions become committed and selected, removals leave the
     * committed set and are unselected; both pending lists end empty, so the refresh disables the
     * menu.
     */
    fun onTagDocumentsFinished() {
        selectedTags.forEach { selectedTag ->
            filteredTagList.find { it.label == selectedTag }?.isSelected = true
            notFilteredTagList.find { it.label == selectedTag }?.isSelected = true

            documentsPreSelectedTags.add(selectedTag)
        }

        selectedTags.clear()

        removedTags.forEach { removedTag ->
            filteredTagList.find { it.label == removedTag }?.isSelected = false
            notFilteredTagList.find { it.label == removedTag }?.isSelected = false

            documentsPreSelectedTags.remove(removedTag)
        }

        removedTags.clear()

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    fun onResetScreenState() {
        // Discards pending changes by restoring each tag's flag from the committed labels.
        filteredTagList.forEach { it.isSelected = documentsPreSelectedTags.contains(it.label) }
        notFilteredTagList.forEach { it.isSelected = documentsPreSelectedTags.contains(it.label) }

        selectedTags.clear()
        removedTags.clear()

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    /**
     * Matches a case-sensitive substring of the trimmed text, so blank text keeps every tag; the
     * untrimmed text is stored for addNewTag.
     */
    fun filterBy(searchText: String) {
        currentSearchTerm = searchText

        notFilteredTagList
            .filter { it.label.contains(searchText.trim()) }
            .apply {
                filteredTagList.clear()
                filteredTagList.addAll(this)
            }

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    fun resetFilter() {
        currentSearchTerm = ""

        filteredTagList.clear()
        filteredTagList.addAll(notFilteredTagList)

        refreshRecyclerViewDataSet(ArrayList(filteredTagList))
    }

    /**
     * Committed labels minus pending removals plus pending additions, without duplicates:
     * committed [a, b], removed [b], selected [c] gives [a, c].
     */
    fun getDocumentSelectedTags(): ArrayList<String> =
        documentsPreSelectedTags
            .filter { !removedTags.contains(it) }
            .union(selectedTags)
            .let(::ArrayList)

    companion object {
        // Keys for the groupBy map in add().
        private const val IS_SELECTED = true
        private const val IS_NOT_SELECTED = false
    }
}
