/*
 * Loads workflow support results together with the document date and sort mode settings, and
 * returns them as one pair. Three sources are zipped, so a result appears only after every source
 * has emitted. A null params yields an error instead.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentDateModeSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DocumentSortModeSettings
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import io.reactivex.Single
import io.reactivex.functions.Function3

class LoadSortingAndWorkflowSettings(
    private val settingsRepository: SettingsRepository,
    private val checkWorkflowsSupport: CheckWorkflowsSupport,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Pair<List<WorkflowResponseDomain>, LoadSortingAndWorkflowSettings.SortSettings>, CheckWorkflowsSupport.Params>(threadExecutor, postExecutionThread) {

    /**
     * Groups the two sort-related settings so the use case can return them as the second half of a
     * single Pair.
     */
    data class SortSettings(val documentDateModeSettings: DocumentDateModeSettings,
                            val documentSortModeSettings: DocumentSortModeSettings)

    override fun buildUseCaseSingle(params: CheckWorkflowsSupport.Params?): Single<Pair<List<WorkflowResponseDomain>, SortSettings>> {
      if (params != null) {
        // Single.zip subscribes to all three sources and calls the combiner once each has
        // succeeded; if any of them fails, the zipped Single fails with that error and the
        // combiner never runs.
        return Single.zip(
            checkWorkflowsSupport.invoke(params),
            settingsRepository.getDocumentDateModeSettings(),
            settingsRepository.getDocumentSortModeSettings(),
            Function3<List<WorkflowResponseDomain>,
                DocumentDateModeSettings,
                DocumentSortModeSettings,
                  Pair<List<WorkflowResponseDomain>,
                      SortSettings>>
            { workflows, documentDateModeSettings, documentSortModeSettings ->
                  Pair(workflows, SortSettings(documentDateModeSettings, documentSortModeSettings))
              })
        } else {
          // Without params no workflow check can be built, so the failure is delivered through the
          // returned Single rather than thrown.
          return Single.error(Exception("params could not be null"))
        }
    }

}
