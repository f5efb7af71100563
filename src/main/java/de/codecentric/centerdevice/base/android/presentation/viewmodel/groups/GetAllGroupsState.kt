/*
 * Base type for the outcomes of loading all groups.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.groups

sealed class GetAllGroupsState
