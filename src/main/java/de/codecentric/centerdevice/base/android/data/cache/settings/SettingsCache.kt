/*
 * Declares read and write access to user settings: each apply method saves one setting group, and
 * its matching get method returns it. Document sort mode is asymmetric: it is written from a
 * DocumentSortModeResponse but read back as a DocumentSortModeSettingsEntity that holds text.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentSortModeResponse

interface SettingsCache {

    fun applyWorklfowSettings(workflowSettings: WorkflowSettingsEntity)

    fun getWorkfowSettings(): WorkflowSettingsEntity

    fun applyMultiUploadSettings(multiuploadSettingsEntity: MultiuploadSettingsEntity)

    fun getMultiuploadDialogSettings(): MultiuploadSettingsEntity

    fun applyDeepLinkSettings(deepLinkSettingsEntity: DeepLinkSettingsEntity)

    fun getDeepLinkSettings(): DeepLinkSettingsEntity

    fun applySearchHistorySettings(searchHistorySettings: SearchHistorySettingsEntity)

    fun getSearchHistorySetting(): SearchHistorySettingsEntity

    fun applyDocumentDateModeSettings(documentDateModeModeSettings: DocumentDateModeSettingsEntity)

    fun applyDocumentSortModeSettings(documentSortResponse: DocumentSortModeResponse)

    fun getDocumentDateModeSettings(): DocumentDateModeSettingsEntity

    fun getDocumentSortModeSetings(): DocumentSortModeSettingsEntity
}
