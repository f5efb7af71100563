/*
 * Use case that applies a MultiuploadDialogSetting by delegating to
 * SettingsRepository.applyMultiuploadDialogSettings; the CompletableUseCase base takes the thread
 * executor and post-execution thread.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Completable

class ApplyMultiuploadDialogSettings(
    private val settingsRepository: SettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<MultiuploadDialogSetting>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null setting reaches the repository; null yields a Completable that signals
     * IllegalStateException to its subscriber rather than throwing at build time.
     */
    override fun buildUseCaseObservable(setting: MultiuploadDialogSetting?): Completable = setting?.let {
        settingsRepository.applyMultiuploadDialogSettings(it)
    } ?: Completable.error(IllegalStateException("DeepLinkSettings object mustn't be null"))
}
