/*
 * The success outcome pairs mapped users (first) with mapped groups (second); the users-only load
 * leaves the group list empty.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

data class UsersOrGroupsStateSuccess(val searchResult: Pair<List<UserModel>, List<GroupModel>>) : UsersOrGroupsState()
