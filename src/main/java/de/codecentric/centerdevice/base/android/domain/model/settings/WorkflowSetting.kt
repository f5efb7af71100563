package de.codecentric.centerdevice.base.android.domain.model.settings

 // todo replace String with actual type!
data class WorkflowSetting(
    val confirmationMode: String,
    val shareWithOthers: Boolean,
    val visibility: String,
)
