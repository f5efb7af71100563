/*
 * Declares the contract for reading and writing user settings through RxJava types. Each getter
 * returns a Single that emits one settings value or an error. Each apply or set method returns a
 * Completable that only signals success or failure. Search history, workflow and favorites
 * settings are written with a user id, while deep-link and multi-upload dialog settings are
 * written without one.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentDateModeSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentSortModeSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.Favorites
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.domain.model.settings.WorkflowSetting

import io.reactivex.Completable
import io.reactivex.Single

interface SettingsRepository {

    fun getSettings(): Single<SettingsDomain>
    fun getDeepLinkSettings(): Single<DeepLinkSettings>
    fun applyDeepLinkSettings(settings: DeepLinkSettings): Completable
    fun getSearchHistorySetting(): Single<SearchHistorySetting>
    fun applySearchHistorySetting(userId: String, visible: SearchHistorySetting): Completable
    fun getDocumentSortModeSettings(): Single<DocumentSortModeSettings>
    fun getDocumentDateModeSettings(): Single<DocumentDateModeSettings>
    fun applyWorkflowSettings(userId: String, setting: WorkflowSetting): Completable
    fun applyMultiuploadDialogSettings(setting: MultiuploadDialogSetting): Completable
    fun getMultiuploadDialogSettings(): Single<MultiuploadDialogSetting>
    fun getFavorites(): Single<Favorites>
    /**
     * Documents and folders are passed as two separate string lists, and the result carries no
     * value, only completion or an error.
     */
    fun setFavorites(userId: String, favoriteDocuments: List<String>, favoriteFolders: List<String>): Completable

}
