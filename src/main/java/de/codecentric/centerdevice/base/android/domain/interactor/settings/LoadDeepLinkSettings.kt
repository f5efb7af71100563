/*
 * Use case that loads the current DeepLinkSettings from SettingsRepository, with no extra mapping
 * or checks.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Single

class LoadDeepLinkSettings (
        private val settingsRepository: SettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<DeepLinkSettings, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit argument is unused, so null and Unit give the same repository call and the same
     * result.
     */
    override fun buildUseCaseSingle(unit: Unit?): Single<DeepLinkSettings> = settingsRepository.getDeepLinkSettings()
}
