/*
 * Describes a row in the users-or-groups list: its identity, label, selection flag and avatar
 * data, and whether it is a section heading.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

interface UsersOrGroupsRecyclerViewModel: BaseRecyclerViewModel {
    val uniqueIdentifier: String
    val simple: Boolean
    val label: String
    var isSelected: Boolean
    val avatarPictureUrl: String
    val avatarColor: String?
    fun isSectionHeaderItem(): Boolean
}
