/*
 * Use case that saves a WorkflowSetting for the currently active user. It gets the user id from
 * TenantsRepository and passes it, with the setting, to SettingsRepository.applyWorkflowSettings.
 * The result completes or fails with that save.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.WorkflowSetting
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Completable

class ApplyWorkflowSettings (
        private val settingsRepository: SettingsRepository,
        private val tenantsRepository: TenantsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<WorkflowSetting>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(settings: WorkflowSetting?): Completable = settings?.let {
        // The id is resolved again on each subscription, so the setting goes to whichever user is
        // active at that moment.
        tenantsRepository.getCurrentActiveUserId()
                .flatMapCompletable { userId ->
                    settingsRepository.applyWorkflowSettings(userId, it)
                }
    } ?: Completable.error(IllegalStateException("WorkflowSetting object mustn't be null"))

}
