/*
 * Turns domain groups into GroupModel objects for display, resolving the numeric colour code to a
 * hex string and mapping the group's members through UserModelMapper. A colour code outside the
 * table's sixteen keys falls back to the colour under key 1.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel

class GroupModelMapper {

    fun transformList(groupDomains: List<GroupDomain>): List<GroupModel> {
        return groupDomains.map { transform(it) }
    }

    fun transform(groupDomain: GroupDomain): GroupModel {
        return GroupModel(groupId = groupDomain.groupId).apply {
            groupName = groupDomain.groupName
            groupColor = getGroupColors()[groupDomain.groupColor] ?: getGroupColors()[1]
            // A new UserModelMapper is created for each group; a null or empty member list becomes
            // an empty list.
            groupUsers = UserModelMapper().transformList(groupDomain.groupUsers)
        }
    }

    private fun getGroupColors(): Map<Int, String> {
        return mapOf(
            1 to "#2fbc9c",
            2 to "#52cc68",
            3 to "#3d9ad9",
            4 to "#995bb4",
            5 to "#354a5d",
            6 to "#efc22a",
            7 to "#e34940",
            8 to "#95a5a6",
            9 to "#28a085",
            10 to "#34a93f",
            11 to "#3182b7",
            12 to "#8c47ab",
            13 to "#2d3f4f",
            14 to "#f09a27",
            15 to "#bd372f",
            16 to "#808c8d"
        )
    }
}
