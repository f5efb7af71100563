/*
 * Persists user settings in the given SharedPreferences, one key per value, and rebuilds the
 * setting objects from those keys on read. Each apply method writes through an editor with
 * apply(), which updates the in-memory preferences at once and saves to disk in the background, so
 * a get right after an apply sees the new value. When a key is missing, the getters return a
 * default: true for multi-upload, deep link and search history, false for date mode and workflow
 * sharing, and empty text for the string settings. The three workflow keys are written in one
 * edit.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

import android.content.SharedPreferences
import android.util.Log
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentSortModeResponse

class SettingsCacheImpl(private val settingsStorage: SharedPreferences) : SettingsCache {

    /**
     * These strings are the stored keys; if one is renamed, values saved earlier are no longer
     * found and the getter returns its default.
     */
    companion object {
        private const val WORKFLOW_SETTING_VISIBILITY = "workflow_s3t1ng_visibility_k3y"
        private const val WORKFLOW_SETTING_CONFIRMATION_MODE = "workflow_s3t1ng_confirmation_mode_k3y"
        private const val WORKFLOW_SETTING_SHARE_WITH_OTHERS = "workflow_s3t1ng_share_with_others_k3y"
        private const val MULTIUPLOAD_SETTINGS = "multiupolad_s3t1ng_k3y"
        private const val DEEP_LINK_SETTINGS = "d33p_l1nk_s3t1ng_k3y"
        private const val SEARCH_HISTORY_SETTINGS = "s3arch_h1st0ry_k3y"
        private const val DOCUMENT_DATE_MODE_SETTINGS = "document_date_mode_key"
        private const val DOCUMENT_SORT_MODE_SETTINGS = "document_sort_mode_key"
    }

    override fun applyWorklfowSettings(workflowSettings: WorkflowSettingsEntity) {
        settingsStorage.edit()
                .putString(WORKFLOW_SETTING_VISIBILITY, workflowSettings.visibility)
                .putString(WORKFLOW_SETTING_CONFIRMATION_MODE, workflowSettings.confirmationMode)
                .putBoolean(WORKFLOW_SETTING_SHARE_WITH_OTHERS, workflowSettings.shareWithOthers)
                .apply()
    }

    override fun getWorkfowSettings(): WorkflowSettingsEntity {
        // getString returns a nullable value, and the ?: turns a null into empty text before it
        // reaches the entity.
        val confirmationMode = settingsStorage.getString(WORKFLOW_SETTING_CONFIRMATION_MODE, "") ?: ""
        val shareWithOthers = settingsStorage.getBoolean(WORKFLOW_SETTING_SHARE_WITH_OTHERS, false)
        val visibility = settingsStorage.getString(WORKFLOW_SETTING_VISIBILITY, "") ?: ""
        return WorkflowSettingsEntity(confirmationMode, shareWithOthers, visibility)
    }

    override fun applyMultiUploadSettings(multiuploadSettingsEntity: MultiuploadSettingsEntity) {
        settingsStorage.edit().putBoolean(MULTIUPLOAD_SETTINGS, multiuploadSettingsEntity.isEnabled).apply()
    }

    override fun getMultiuploadDialogSettings(): MultiuploadSettingsEntity {
        return MultiuploadSettingsEntity(settingsStorage.getBoolean(MULTIUPLOAD_SETTINGS, true))
    }

    override fun applyDeepLinkSettings(deepLinkSettingsEntity: DeepLinkSettingsEntity) {
        settingsStorage.edit().putBoolean(DEEP_LINK_SETTINGS, deepLinkSettingsEntity.isEnabled).apply()
    }

    override fun getDeepLinkSettings(): DeepLinkSettingsEntity {
        return DeepLinkSettingsEntity(settingsStorage.getBoolean(DEEP_LINK_SETTINGS, true))
    }

    override fun applySearchHistorySettings(searchHistorySettings: SearchHistorySettingsEntity) {
        settingsStorage.edit().putBoolean(SEARCH_HISTORY_SETTINGS, searchHistorySettings.isEnabled).apply()
    }

    override fun applyDocumentDateModeSettings(documentDateModeModeSettings: DocumentDateModeSettingsEntity) {
        settingsStorage
                .edit()
                .putBoolean(DOCUMENT_DATE_MODE_SETTINGS, documentDateModeModeSettings.isEnabled)
                .apply()
    }

    /**
     * The stored value is documentSortResponse.toString(), which is also logged at debug level;
     * getDocumentSortModeSetings returns that text unparsed, so its format follows that toString.
     */
    override fun applyDocumentSortModeSettings(documentSortResponse: DocumentSortModeResponse) {
        Log.d("EXAMPLE","RESULT: ${documentSortResponse.toString()}")
        settingsStorage
                .edit()
                .putString(DOCUMENT_SORT_MODE_SETTINGS, documentSortResponse.toString())
                .apply()
    }

    override fun getDocumentDateModeSettings(): DocumentDateModeSettingsEntity {
        return DocumentDateModeSettingsEntity(settingsStorage
                .getBoolean(DOCUMENT_DATE_MODE_SETTINGS, false))
    }

    override fun getDocumentSortModeSetings(): DocumentSortModeSettingsEntity {
        return DocumentSortModeSettingsEntity(settingsStorage
                .getString(DOCUMENT_SORT_MODE_SETTINGS, "") ?: "")
    }

    override fun getSearchHistorySetting(): SearchHistorySettingsEntity {
        return SearchHistorySettingsEntity(settingsStorage.getBoolean(SEARCH_HISTORY_SETTINGS, true))
    }
}
