package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

/**
 * Contract between the Search related actions view and presenter. Extends [LoadDataView] and adds
 * additional skills to display a list of groups and users, when fetched
 */
interface ShareRelatedSearchView: LoadDataView {

    /**
     * Receives mapped users and groups with "null"-labelled entries already removed. Either list
     * may be empty.
     */
    fun showAllUsersAndGroups(allUsersModels: List<UsersOrGroupsRecyclerViewModel>, allGroupsModels: List<
        UsersOrGroupsRecyclerViewModel>)

}
