/*
 * Serves user settings from a local SettingsCache, for use while the app is offline. Reads wrap
 * the cache's current value in a Single. Writes turn a domain setting or request into a cache
 * entity and store it inside a deferred Completable. Favorites are not kept locally, so both
 * favorites operations fail with NetworkConnectionException and callers can treat being offline as
 * an error. The injected cache is the only state.
 */
package de.codecentric.centerdevice.base.android.data.repository.settingsdatasource

import de.codecentric.centerdevice.base.android.data.cache.settings.DeepLinkSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.DocumentDateModeSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.DocumentSortModeSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.FavoritesEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.MultiuploadSettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.SearchHistorySettingsEntity
import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCache
import de.codecentric.centerdevice.base.android.data.cache.settings.WorkflowSettingsEntity
import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.FavoritesResponse
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting

import io.reactivex.Completable
import io.reactivex.Single

/**
 * [SettingDataStore] implementation backed by the local [SettingsCache]
 */
class LocalSettingsDataStore constructor(private val settingsCache: SettingsCache) : SettingDataStore {

    /**
     * Single.just reads the cache when this method is called, not on subscription. A Single that
     * is kept and subscribed later emits the value as of the call, and an exception from the cache
     * is thrown directly instead of reaching onError.
     */
    override fun getWorkflowSettings(): Single<WorkflowSettingsEntity> =
        Single.just(settingsCache.getWorkfowSettings())

    /**
     * Every subscriber gets onError with NetworkConnectionException, so a caller can tell being
     * offline apart from an empty favorites list.
     */
    override fun getGetFavorites(): Single<FavoritesResponse> =
        Single.error(NetworkConnectionException("Favorites could not be obtained while app is offline"))

    override fun applyWorkflowSettings(userId: String, workflowSettingsRequest: WorkflowSettingsRequest): Completable {
        // fromCallable delays building the entity and writing the cache until subscription.
        // Nothing is stored unless the Completable is subscribed, and a failure inside the cache
        // arrives as onError.
        return Completable.fromCallable {
            // Copies confirmationMode, shareWithOthers and visibility from the request unchanged
            // into the entity the cache stores.
            val entity = WorkflowSettingsEntity(
                    workflowSettingsRequest.confirmationMode,
                    workflowSettingsRequest.shareWithOthers,
                    workflowSettingsRequest.visibility)
            settingsCache.applyWorklfowSettings(entity)
        }
    }

    override fun getSearchHistorySetting(): Single<SearchHistorySettingsEntity> =
        Single.just(settingsCache.getSearchHistorySetting())

    override fun applySearchHistorySettings(userId: String, searchHistorySetting: SearchHistorySetting): Completable {
        return Completable.fromCallable {
            val entity = SearchHistorySettingsEntity(searchHistorySetting.isEnabled)
            settingsCache.applySearchHistorySettings(entity)
        }
    }

    /**
     * Updates are not queued for later; the error is returned at once, as with reading favorites.
     */
    override fun setFavorites(userId: String, favoritesEntity: FavoritesEntity): Completable {
        return Completable.error(NetworkConnectionException("Favorites could not be updated while app is offline"))
    }

    override fun getMultiUploadDialogSetting(): Single<MultiuploadSettingsEntity> =
        Single.just(settingsCache.getMultiuploadDialogSettings())

    override fun applyMultiUploadDialogSettings(multiUploadDialogSetting: MultiuploadDialogSetting): Completable {
        // Same deferred write as the workflow settings: the cache changes only once the
        // Completable is subscribed.
        return Completable.fromCallable {
            val entity = MultiuploadSettingsEntity(multiUploadDialogSetting.isEnabled)
            settingsCache.applyMultiUploadSettings(entity)
        }
    }

    override fun getDeepLinkSettings(): Single<DeepLinkSettingsEntity> =
        Single.just(settingsCache.getDeepLinkSettings())

    override fun getDocumentDateModeSettings(): Single<DocumentDateModeSettingsEntity> =
        Single.just(settingsCache.getDocumentDateModeSettings())

    /**
     * Like the other getters, the cache is read eagerly when the method is called.
     */
    override fun getDocumentSortModeSettings(): Single<DocumentSortModeSettingsEntity> =
        Single.just(settingsCache.getDocumentSortModeSetings())

    override fun applyDeepLinkSettings(deepLinkSettings: DeepLinkSettings): Completable {
        return Completable.fromCallable {
            val entity = DeepLinkSettingsEntity(deepLinkSettings.isEnabled)
            settingsCache.applyDeepLinkSettings(entity)
        }
    }
}
