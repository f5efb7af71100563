/*
 * Use case that applies a DeepLinkSettings value through SettingsRepository.applyDeepLinkSettings
 * and returns that Completable, with scheduling left to the CompletableUseCase base built from the
 * thread executor and post-execution thread.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Completable

class ApplyDeepLinkSettings (
        private val settingsRepository: SettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<DeepLinkSettings>(threadExecutor, postExecutionThread) {

    /**
     * A null argument does not throw here; it returns a Completable that fails with
     * IllegalStateException once subscribed, so callers see it in their error handler.
     */
    override fun buildUseCaseObservable(settings: DeepLinkSettings?): Completable = settings?.let {
        settingsRepository.applyDeepLinkSettings(it)
    } ?: Completable.error(IllegalStateException("DeepLinkSettings object mustn't be null"))

}
