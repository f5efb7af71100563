/*
 * Builds the flat list that the share screen's recycler view shows and keeps track of which users
 * and groups are selected. initSelectionState marks the already-shared items as selected and
 * passes them to the optional ShareController as its baseline. addAll then rebuilds the list from
 * three parts: a shared-with section of the selected items, one section per first letter for the
 * remaining users, and a single section for the remaining groups. executeSelection and
 * deselectAllItems change the models' isSelected flags and selectedItems and forward each change,
 * but they leave the list order alone until addAll runs again.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.itemcontroller

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.SectionHeaderViewModel
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

/**
 * Holds the items, section headers and selection state of the share list and
 * notifies the [ShareController], if any, about selection changes.
 * */
class AdapterItemController(
    private val sharedWithHeaderLabel: String = "Shared with",
    private val groupsHeaderLabel: String = "Groups",
    private val shareItemController: ShareController? = null
    ) : ItemController {

    /**
     * Flat list of headers and items in display order; get and size index into it, so positions
     * count headers too.
     */
    private val recyclerViewItems: MutableList<UsersOrGroupsRecyclerViewModel> = ArrayList()
    /**
     * addAll reads this list both to build the shared-with section and to keep those items out of
     * the other sections.
     */
    private val selectedItems: MutableList<UsersOrGroupsRecyclerViewModel> = ArrayList()
    /**
     * Header labels added during the current addAll, so each first letter gets only one header.
     */
    private val listSections: MutableSet<String> = LinkedHashSet()

    override fun size(): Int = recyclerViewItems.size

    /**
     * Call this before addAll, because addAll puts only items that are already in selectedItems
     * into the shared-with section; each call appends to selectedItems without clearing it.
     */
    override fun initSelectionState(
        users: List<UsersOrGroupsRecyclerViewModel>,
        groups: List<UsersOrGroupsRecyclerViewModel>
    ) {
        users.forEach {
            it.isSelected = true
            selectedItems.add(it)
        }
        groups.forEach {
            it.isSelected = true
            selectedItems.add(it)
        }
        // Passes the whole selectedItems list as the baseline, not just the items given in this
        // call.
        shareItemController?.selectedItemsAtBeginning(selectedItems)
    }

    override fun get(position: Int) = recyclerViewItems[position]


    override fun addAll(
        users: List<UsersOrGroupsRecyclerViewModel>,
        groups: List<UsersOrGroupsRecyclerViewModel>
    ) {
        recyclerViewItems.clear()
        listSections.clear()

        // Matching uses uniqueIdentifier, so a selected user or group shows up only in the
        // shared-with section, even if the passed instance is a different object.
        val selectedItemsIds = selectedItems.map { it.uniqueIdentifier }

        // Sorting on the upper-cased label makes the order case-insensitive: "anna", "Bob", "alex"
        // become alex, anna, Bob.
        val userModels =
            users.asSequence()
                .filter { selectedItemsIds.contains(it.uniqueIdentifier).not() }
                .sortedBy { it.label.toUpperCase() }
                .toList()


        val groupModels =
            groups.asSequence()
                .filter { selectedItemsIds.contains(it.uniqueIdentifier).not() }
                .sortedBy { it.label.toUpperCase() }
                .toList()

        // Added only when something is selected; these items are sorted on the raw label, so upper
        // case comes before lower case here.
        if(selectedItems.ifEmpty { null } != null) createHeaderAndUpdateList(
            selectedItems,
            sharedWithHeaderLabel
        )

        // Users are grouped under a header per upper-cased first letter
        userModels.forEach {
            // For the example above this gives header A, alex, anna, header B, Bob; because the
            // users are already sorted, each letter's items stay together under the one header.
            val firstCharOfLabel = it.label.first().toString().toUpperCase()
            if(!listSections.contains(firstCharOfLabel))
                listSections.add(firstCharOfLabel).also { _ ->
                    createHeaderAndUpdateList(null, firstCharOfLabel)
                }

            recyclerViewItems.add(it)
        }

        // Groups get a single header and no letter sections, and get no header at all when none
        // remain after filtering.
        if(groupModels.ifEmpty { null } != null) {
            recyclerViewItems.add(SectionHeaderViewModel(itemLabel = groupsHeaderLabel))
            recyclerViewItems.addAll(groupModels)
        }
    }

    override fun executeSelection(
        viewModel: UsersOrGroupsRecyclerViewModel
    ) {
        if(viewModel.isSelected.not()) markItemSelected(viewModel)
        else markItemDeselected(viewModel)
    }

    private fun markItemSelected(model: UsersOrGroupsRecyclerViewModel) {
        model.isSelected = true
        selectedItems.add(model)
        shareItemController?.markSharedItemsSelected(model)
    }

    private fun markItemDeselected(model: UsersOrGroupsRecyclerViewModel) {
        model.isSelected = false
        // remove drops the first element equal to model, so this depends on the model's equals,
        // not on uniqueIdentifier.
        selectedItems.remove(model)
        shareItemController?.markSharedItemsDeselected(model)
    }

    override fun deselectAllItems() {
        selectedItems.clear()
        // Headers have their flag cleared as well; the shared-with section keeps its items until
        // the next addAll.
        recyclerViewItems.forEach {
            it.isSelected = false
        }
        shareItemController?.deselectAllItems()
    }

    private fun createHeaderAndUpdateList(
        models: List<UsersOrGroupsRecyclerViewModel>?,
        label: String
    ) {
        val groupsSectionHeader = SectionHeaderViewModel(
            itemLabel = label
        )
        recyclerViewItems.add(groupsSectionHeader)
        listSections.add(label)
        models?.sortedBy { it.label }?.let { recyclerViewItems.addAll(it) }
    }
}
