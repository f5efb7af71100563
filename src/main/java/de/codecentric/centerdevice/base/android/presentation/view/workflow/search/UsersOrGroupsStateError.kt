/*
 * The failure outcome, which holds the error text; it is empty when the exception had none.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

data class UsersOrGroupsStateError(private val message: String) : UsersOrGroupsState()
