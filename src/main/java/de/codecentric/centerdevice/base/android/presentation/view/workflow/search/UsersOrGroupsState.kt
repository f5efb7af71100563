/*
 * The sealed base for the outcomes the user and group search publishes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

sealed class UsersOrGroupsState
