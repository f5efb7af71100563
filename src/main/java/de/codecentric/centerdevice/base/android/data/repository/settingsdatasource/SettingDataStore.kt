/*
 * Declares the settings operations shared by the remote and local data sources that
 * SettingDataStoreFactory chooses between. Reads return a Single of a cache entity type, except
 * favorites, which emits the net-layer FavoritesResponse. Changes return a Completable that
 * finishes without a value. Workflow, favorites and search history changes take a user id; the
 * multi-upload and deep-link changes do not.
 */
package de.codecentric.centerdevice.base.android.data.repository.settingsdatasource

import de.codecentric.centerdevice.base.android.data.cache.settings.DeepLinkSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.DocumentDateModeSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.DocumentSortModeSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.FavoritesEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.MultiuploadSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.SearchHistorySettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.WorkflowSettingsEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.FavoritesResponse
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import io.reactivex.Completable
import io.reactivex.Single

interface SettingDataStore {

    /**
     * Takes the net-layer request type rather than a domain model. The remote implementation sends
     * it and, on success, caches its confirmation mode, share flag and visibility.
     */
    fun applyWorkflowSettings(userId: String,
                              workflowSettingsRequest: WorkflowSettingsRequest): Completable

    fun getWorkflowSettings(): Single<WorkflowSettingsEntity>

    /**
     * Takes a cache entity whose collections and folders the remote implementation packs into the
     * request body.
     */
    fun setFavorites(userId: String, favoritesEntity: FavoritesEntity): Completable

    /**
     * Unlike every other getter here, this one emits a network response type instead of a cache
     * entity.
     */
    fun getGetFavorites(): Single<FavoritesResponse>

    fun getDocumentDateModeSettings(): Single<DocumentDateModeSettingsEntity>

    fun getDocumentSortModeSettings(): Single<DocumentSortModeSettingsEntity>

    fun getSearchHistorySetting(): Single<SearchHistorySettingsEntity>

    fun applySearchHistorySettings(userId: String,
                                   searchHistorySetting: SearchHistorySetting): Completable

    /**
     * Multi-upload and deep-link settings have no user id in any of their methods; the remote
     * implementation handles both through the cache alone.
     */
    fun getMultiUploadDialogSetting(): Single<MultiuploadSettingsEntity>

    fun applyMultiUploadDialogSettings(
            multiUploadDialogSetting: MultiuploadDialogSetting): Completable

    fun getDeepLinkSettings(): Single<DeepLinkSettingsEntity>

    fun applyDeepLinkSettings(deepLinkSettings: DeepLinkSettings): Completable
}
