/*
 * Use case that reads the stored SearchHistorySetting from SettingsRepository and emits it as a
 * Single.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Single

class GetSearchHistorySettings(
        private val settingsRepository: SettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<SearchHistorySetting, Void>(threadExecutor, postExecutionThread) {

    /**
     * The Void parameter is ignored; the result and any error come straight from the repository,
     * with threading handled by the SingleUseCase base.
     */
    override fun buildUseCaseSingle(v: Void?): Single<SearchHistorySetting> {

        return settingsRepository.getSearchHistorySetting()
    }

}
