/*
 * Failure outcome of loading groups, holding the error's message text.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.groups

data class GetAllGroupsError(private val message: String) : GetAllGroupsState()
