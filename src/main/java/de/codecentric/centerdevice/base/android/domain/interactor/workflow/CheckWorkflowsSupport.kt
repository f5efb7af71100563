/*
 * Queries the workflows of one document through WorkflowRepository as a SingleUseCase driven by a
 * Params filter. buildUseCaseSingle turns a null Params into a failed Single and otherwise passes
 * every Params field by name to getWorkflows. Params.from fills in a fixed filter, so a caller
 * supplies only the document id. Unlike GetWorkflows, the list is returned as the repository gives
 * it, without resolving users or marking the active user.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.workflow

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository

import io.reactivex.Single

class CheckWorkflowsSupport(private val workflowRepository: WorkflowRepository,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: PostExecutionThread):
  SingleUseCase<List<WorkflowResponseDomain>, CheckWorkflowsSupport.Params>(threadExecutor, postExecutionThread) {

  /**
   * A null params gives a failed Single instead of a thrown exception, so the error reaches the
   * subscriber, and getWorkflows is not called in that case.
   */
  public override fun buildUseCaseSingle(params: Params?): Single<List<WorkflowResponseDomain>> {
    return when (params) {
      null -> Single.error(Exception("params could not be null"))
      else -> workflowRepository.getWorkflows(
        documentId = params.documentId,
        role = params.role,
        status = params.status,
        result = params.result,
        sort = params.sort,
        order = params.order,
        includeDocumentVisibility = params.includeDocumentVisibility)
    }
  }

  /**
   * Filter for getWorkflows in which every field is non-null. The constructor is public, so
   * callers can build filters other than the one from() gives.
   */
  class Params(val documentId: String,
               val role: WorkflowRoles,
               val status: WorkflowStatus,
               val result: WorkflowResult,
               val sort: WorkflowSort,
               val order: WorkflowOrder,
               val includeDocumentVisibility: Boolean) {

    companion object {
      /**
       * Fixed defaults: role CREATOR, status STARTED, result CONFIRMED, sorted by CREATION_DATE in
       * ASC order, with document visibility left out. For example, from("abc") gives that filter
       * for document abc only.
       */
      fun from(documentId: String): Params {
        return Params(
          documentId = documentId,
          role = WorkflowRoles.CREATOR,
          status = WorkflowStatus.STARTED,
          result = WorkflowResult.CONFIRMED,
          sort = WorkflowSort.CREATION_DATE,
          order = WorkflowOrder.ASC,
          includeDocumentVisibility = false)
      }
    }
  }

}
