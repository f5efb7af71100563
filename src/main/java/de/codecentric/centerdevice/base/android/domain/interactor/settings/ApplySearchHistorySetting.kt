/*
 * Use case that saves a SearchHistorySetting for the current user and then, if the setting is
 * disabled, clears the stored search history. It first looks up the active user id in
 * TenantsRepository, then saves the setting for that user in SettingsRepository. The clearing step
 * runs only after the save completes.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Completable

class ApplySearchHistorySetting (
        private val tenantsRepository: TenantsRepository,
        private val settingsRepository: SettingsRepository,
        private val searchHistoryRepository: SearchHistoryRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<SearchHistorySetting>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(settings: SearchHistorySetting?): Completable = settings?.let {
        // The user id lookup must come first, because the setting is saved per user; if the lookup
        // fails, nothing is saved or cleared.
        tenantsRepository.getCurrentActiveUserId()
                .flatMapCompletable { userId ->
                    settingsRepository.applySearchHistorySetting(userId, it)
                }.doOnComplete {
                    // Because this runs in doOnComplete, a failed save leaves the history
                    // untouched; for example, isEnabled false plus a successful save leads to
                    // clearSearchHistory.
                    clearSearchHistoryIfItsDisabled(it)
                }
    } ?: Completable.error(IllegalStateException("DeepLinkSettings object mustn't be null"))

    private fun clearSearchHistoryIfItsDisabled(setting: SearchHistorySetting) {
        // An enabled setting leaves the existing history as it is.
        if (!setting.isEnabled) {
            searchHistoryRepository.clearSearchHistory()
        }
    }

}
