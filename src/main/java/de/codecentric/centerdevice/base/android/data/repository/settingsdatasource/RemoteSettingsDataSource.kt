/*
 * Implements SettingDataStore against the settings web service and mirrors results into
 * SettingsCache. The workflow, date mode, sort mode and search history reads follow one path:
 * service call, then a validator that may turn the response into an error, then a cache write,
 * then a fresh cache read whose value is emitted. The result is therefore what the cache holds
 * after the write, not the raw response. The writes send a request and touch the cache only when
 * the HTTP response reports success; otherwise they fail with ServerException. Multi-upload and
 * deep-link settings never reach the network and live in the cache alone.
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
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.net.apiservices.SettingsApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.CollectionsAndFolders
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.FavoritesRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.SettingsRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRootRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.FavoritesResponse
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The cache passed in is the same instance the factory gives the local store, so values written
 * here are what that store later reads.
 */
class RemoteSettingsDataSource constructor(private val settingsService: SettingsApiService,
                                           private val settingsCache: SettingsCache,
                                           private val settingsResponseValidator: UserSettingsResponseValidator) :
        SettingDataStore {

    /**
     * The request is wrapped in WorkflowSettingsRootRequest for sending. On success the cached
     * entity is built from the request's confirmation mode, share flag and visibility, not from
     * anything the server returns.
     */
    override fun applyWorkflowSettings(userId: String, workflowSettingsRequest: WorkflowSettingsRequest): Completable {
        return settingsService
                .updateWorkflowSettings(userId, WorkflowSettingsRootRequest(workflowSettingsRequest))
                .flatMapCompletable {
                    // A non-success status does not error the upstream Single. It is mapped to an
                    // error here, and in that case the cache keeps its previous workflow values.
                    if (it.isSuccessful) {
                        settingsCache.applyWorklfowSettings(
                                WorkflowSettingsEntity(workflowSettingsRequest.confirmationMode,
                                        workflowSettingsRequest.shareWithOthers,
                                        workflowSettingsRequest.visibility))
                        Completable.complete()
                    } else {
                        Completable.error(ServerException("Unable to change workflow setting"))
                    }
                }
    }

    override fun getWorkflowSettings(): Single<WorkflowSettingsEntity> {
        return settingsService
                .getWorkflowSettings()
                .flatMap { settingsResponseValidator.validateWorkflowSettings(it) }
                .doOnSuccess {
                    // The !! operators throw if workflowSettings, confirmationMode or visibility
                    // is null. Arguments are evaluated before the call, so the cache is not
                    // written, and the exception becomes the Single's error. shareWithOthers is
                    // passed without a null check.
                    settingsCache.applyWorklfowSettings(WorkflowSettingsEntity(it.workflowSettings!!.confirmationMode!!,
                            it.workflowSettings!!.shareWithOthers, it.workflowSettings!!.visibility!!))
                }
                .flatMap { Single.just(settingsCache.getWorkfowSettings()) }
    }

    /**
     * Unlike the other network reads, this emits the validated FavoritesResponse itself rather
     * than a value read back from the cache.
     */
    override fun getGetFavorites(): Single<FavoritesResponse> {
        return settingsService
                .getFavorites()
                .flatMap { settingsResponseValidator.validateFavoritesResponse(it) }
                .doOnSuccess {
                    Single.just(FavoritesEntity(it.favorites!!.collections,
                            it.favorites!!.folders))
                }
    }

    /**
     * Only documentDateModeEnabled from the validated response is cached. The emitted entity is
     * the one read back from the cache after that write.
     */
    override fun getDocumentDateModeSettings(): Single<DocumentDateModeSettingsEntity> {
        return settingsService
                .getDocumentDateModeSettings()
                .flatMap { settingsResponseValidator.validateDocumentDataModeSettings(it) }
                .doOnSuccess {
                    settingsCache.applyDocumentDateModeSettings(
                            DocumentDateModeSettingsEntity(it.documentDateModeEnabled))
                }
                .flatMap { Single.just(settingsCache.getDocumentDateModeSettings()) }
    }

    /**
     * The validator's result goes to the cache unchanged, so it must already be a
     * DocumentSortModeSettingsEntity. The value is then re-read from the cache and emitted.
     */
    override fun getDocumentSortModeSettings(): Single<DocumentSortModeSettingsEntity> {
        return settingsService
                .getDocumentSortModeSettings()
                .flatMap { settingsResponseValidator.validateDocumentSortDataModeSettings(it) }
                .doOnSuccess { settingsCache.applyDocumentSortModeSettings(it) }
                .flatMap { Single.just(settingsCache.getDocumentSortModeSetings()) }
    }

    /**
     * Search history comes from the general user settings endpoint. Only its useSearchHistory flag
     * is cached and read back; the rest of the response is not stored here.
     */
    override fun getSearchHistorySetting(): Single<SearchHistorySettingsEntity> {
        return settingsService
                .getUserSettings()
                .flatMap { settingsResponseValidator.validateUsetSettings(it) }
                .doOnSuccess { settingsCache.applySearchHistorySettings(SearchHistorySettingsEntity(it.useSearchHistory)) }
                .flatMap { Single.just(settingsCache.getSearchHistorySetting()) }
    }

    override fun applySearchHistorySettings(
            userId: String,
            searchHistorySetting: SearchHistorySetting
    ): Completable {
        // Only isEnabled is sent in SettingsRequestBody. The same flag is cached once the server
        // reports success.
        return settingsService
                .updateUserSettings(userId, SettingsRequestBody(searchHistorySetting.isEnabled))
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        settingsCache.applySearchHistorySettings(
                                SearchHistorySettingsEntity(searchHistorySetting.isEnabled))
                        Completable.complete()
                    } else {
                        Completable.error(
                                ServerException("Unable to change search history setting"))
                    }
                }
    }

    /**
     * Only reports the server outcome. The cache is not written by this method on either branch.
     */
    override fun setFavorites(userId: String, favoritesEntity: FavoritesEntity): Completable {
        return settingsService
                .setFavorites(userId, FavoritesRequest(
                        CollectionsAndFolders(favoritesEntity.collections, favoritesEntity.folders)))
                .flatMapCompletable { response ->
                    if (response.isSuccessful) {
                        Completable.complete()
                    } else {
                        Completable.error(ServerException("Unable to update favorites."))
                    }
                }
    }

    /**
     * Single.just takes its argument when this method runs, so the cache is read at call time, not
     * at subscription. A later subscription still sees that earlier value.
     */
    override fun getMultiUploadDialogSetting(): Single<MultiuploadSettingsEntity> =
            Single.just(settingsCache.getMultiuploadDialogSettings())

    override fun applyMultiUploadDialogSettings(
            multiUploadDialogSetting: MultiuploadDialogSetting): Completable {
        // fromCallable defers the cache write until subscription. Nothing is stored if the
        // Completable is never subscribed, and an exception from the write arrives as onError.
        return Completable.fromCallable {
            val entity = MultiuploadSettingsEntity(multiUploadDialogSetting.isEnabled)
            settingsCache.applyMultiUploadSettings(entity)
        }
    }

    override fun getDeepLinkSettings(): Single<DeepLinkSettingsEntity> =
            Single.just(settingsCache.getDeepLinkSettings())

    override fun applyDeepLinkSettings(deepLinkSettings: DeepLinkSettings): Completable {
        // Same deferral as the multi-upload write: the cache is updated only when the Completable
        // is subscribed.
        return Completable.fromCallable {
            val entity = DeepLinkSettingsEntity(deepLinkSettings.isEnabled)
            settingsCache.applyDeepLinkSettings(entity)
        }
    }
}
