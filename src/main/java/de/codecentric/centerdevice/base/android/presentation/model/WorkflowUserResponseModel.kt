/*
 * Carries one participant's workflow response as parcelable strings: who they are, what they
 * wrote, when they answered and the result.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkflowUserResponseModel(
    val userId: String,
    val userName: String,
    val userComment: String,
    val responseDate: String,
    val result: String): Parcelable
