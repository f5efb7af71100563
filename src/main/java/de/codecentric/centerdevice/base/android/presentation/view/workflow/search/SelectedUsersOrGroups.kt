/*
 * A parcelable record of one selected user or group, holding its id, display name and group flag.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedUsersOrGroups(val id: String, val name: String, val isGroup: Boolean) : Parcelable
