/*
 * Maps selected users or groups to their ids, keeping list order.
 */
@file:JvmName("SelectedUsersOrGroupsKt")

package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

fun List<SelectedUsersOrGroups>.toArraysOfIds(): List<String> {
    return map { it.id }
}
