package de.codecentric.centerdevice.base.android.domain.model.settings

/**
 * Settings Domain Model
 */
data class SettingsDomain(
    val isDeepLinkEnabled: Boolean,
    val useSearchHistory: Boolean,
    val workflowSettings: WorkflowSetting,
)
