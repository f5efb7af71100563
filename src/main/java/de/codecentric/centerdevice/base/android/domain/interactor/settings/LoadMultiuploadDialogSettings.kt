/*
 * Use case that reads the MultiuploadDialogSetting from SettingsRepository and returns it as a
 * Single.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Single

class LoadMultiuploadDialogSettings(
    private val settingsRepository: SettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<MultiuploadDialogSetting, Unit>(threadExecutor, postExecutionThread) {

    /**
     * The parameter is ignored, and any repository error passes through unchanged to the
     * subscriber.
     */
    override fun buildUseCaseSingle(unit: Unit?): Single<MultiuploadDialogSetting> {
        return settingsRepository.getMultiuploadDialogSettings()
    }
}
