/*
 * Deletes one workflow through WorkflowRepository as a CompletableUseCase whose Void parameter is
 * ignored. The workflow id comes from a mutable field, which setWorkflowId must fill before the
 * Completable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.workflow

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository

import io.reactivex.Completable

class DeleteWorkflow(private val workflowRepository: WorkflowRepository, threadExecutor: ThreadExecutor,
                     postExecutionThread: PostExecutionThread):
  CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

  /**
   * The id stays set between runs, so a later build reuses the last id unless setWorkflowId is
   * called again.
   */
  private var workflowId: String? = null

  internal override fun buildUseCaseObservable(params: Void?): Completable {
    // If setWorkflowId was never called, the Completable fails with IllegalArgumentException and
    // the repository is not called.
    return if (workflowId == null) {
      Completable.error(IllegalArgumentException("invalid parameters for request!!!"))
    } else {
      workflowRepository.deleteWorkflow(workflowId!!)
    }
  }

  fun setWorkflowId(workflowId: String) {
    this.workflowId = workflowId
  }

}
