/*
 * Success outcome of loading groups, holding the mapped group models.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.groups

import de.codecentric.centerdevice.base.android.presentation.model.GroupModel

data class GetAllGroupsSuccess(private val groups: List<GroupModel>) : GetAllGroupsState()
