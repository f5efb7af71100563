/*
 * Use case that loads the whole SettingsDomain from SettingsRepository as a Single.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Single

class LoadSettings(
        private val settingsRepository: SettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<SettingsDomain, Void>(threadExecutor, postExecutionThread) {

    /**
     * The Void parameter is ignored; the repository Single is returned as it is, and the base
     * class schedules it.
     */
    override fun buildUseCaseSingle(v: Void?): Single<SettingsDomain> {
        return settingsRepository.getSettings()
    }

}
