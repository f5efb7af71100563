/*
 * Splits workflow participants into those who responded and those who did not, and is parcelable
 * for passing between Android components.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkflowUserRespondedModel(
    val responded: List<WorkflowUserResponseModel>,
    val notResponded: List<WorkflowUserResponseModel>
) : Parcelable
