/*
 * Adapts the settings data store to the domain settings repository. Each call asks the factory for
 * a fresh store. Reads map the store's raw setting entities into domain models, and writes forward
 * domain values to the store's write calls as Completables. getSettings combines three of the read
 * methods into one result, so it shares their mapping and their failures.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.settings.FavoritesEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRequest
import de.codecentric.centerdevice.base.android.data.repository.settingsdatasource.SettingDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentDateModeSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentSortModeSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.Favorites
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.domain.model.settings.WorkflowSetting
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

class SettingsDataRepository(
    private val dataStoreFactory: SettingDataStoreFactory
) : SettingsRepository {

    /**
     * This method is not an override, yet getSettings uses it. It copies the three workflow fields
     * from the store entity into the domain object in the same order.
     */
    fun getWorkflowSetting(): Single<WorkflowSetting> {
        return dataStoreFactory.create().getWorkflowSettings()
            .map {
                WorkflowSetting(
                    it.confirmationMode,
                    it.shareWithOthers,
                    it.visibility
                )
            }
    }

    override fun getFavorites(): Single<Favorites> {
        // Both lists come from the nested favorites object. If that object is null, the !! throws
        // inside map, so the Single ends with an error rather than an empty Favorites.
        return dataStoreFactory.create().getGetFavorites()
            .map {
                Favorites(
                    it.favorites!!.collections,
                    it.favorites!!.folders
                )
            }
    }

    override fun applyWorkflowSettings(userId: String, workflowSettingsRequest: WorkflowSetting): Completable {
        // The domain setting is rebuilt field by field as a request object. By contrast,
        // applySearchHistorySetting passes its domain value to the store unchanged.
        return dataStoreFactory.create().applyWorkflowSettings(
            userId,
            WorkflowSettingsRequest(workflowSettingsRequest.confirmationMode, workflowSettingsRequest.shareWithOthers, workflowSettingsRequest.visibility)
        )
    }

    override fun getSearchHistorySetting(): Single<SearchHistorySetting> {
        return dataStoreFactory.create().getSearchHistorySetting().map {
            SearchHistorySetting(it.isEnabled)
        }
    }

    override fun applySearchHistorySetting(userId: String, setting: SearchHistorySetting): Completable {
        return dataStoreFactory.create().applySearchHistorySettings(userId, setting)
    }

    /**
     * The store's enabled flag becomes a domain value through the model's from factory. The deep
     * link and date mode reads follow the same pattern.
     */
    override fun getMultiuploadDialogSettings(): Single<MultiuploadDialogSetting> =
        dataStoreFactory.create().getMultiUploadDialogSetting().map { MultiuploadDialogSetting.from(it.isEnabled) }

    override fun getDeepLinkSettings(): Single<DeepLinkSettings> = dataStoreFactory.create().getDeepLinkSettings().map { DeepLinkSettings.from(it.isEnabled) }

    override fun getDocumentDateModeSettings(): Single<DocumentDateModeSettings> =
        dataStoreFactory.create().getDocumentDateModeSettings().map {
            DocumentDateModeSettings.from(it.isEnabled)
        }

    override fun getDocumentSortModeSettings(): Single<DocumentSortModeSettings> =
        dataStoreFactory.create().getDocumentSortModeSettings().map {
            DocumentSortModeSettings.from(it.documentSortSettings)
        }

    override fun applyDeepLinkSettings(settings: DeepLinkSettings): Completable {
        return dataStoreFactory.create().applyDeepLinkSettings(settings)
    }

    override fun applyMultiuploadDialogSettings(multiuploadDialogSetting: MultiuploadDialogSetting): Completable {
        return dataStoreFactory.create().applyMultiUploadDialogSettings(multiuploadDialogSetting)
    }

    override fun getSettings(): Single<SettingsDomain> {
        // zip subscribes to all three reads and emits only after each one succeeds. An error in
        // any of them fails the whole result. Each read creates its own store from the factory.
        return Single.zip(
            getDeepLinkSettings(), getSearchHistorySetting(), getWorkflowSetting(),
            Function3 { deepLinkSetting, searchHistorySetting, workflowSetting ->
                SettingsDomain(deepLinkSetting.isEnabled, searchHistorySetting.isEnabled, workflowSetting)
            }
        )
    }

    override fun setFavorites(userId: String, collections: List<String>, folders: List<String>): Completable {
        // The lists are wrapped as collections first, then folders. This is the same order in
        // which getFavorites reads them back.
        return dataStoreFactory.create().setFavorites(userId, FavoritesEntity(collections, folders))
    }
}
