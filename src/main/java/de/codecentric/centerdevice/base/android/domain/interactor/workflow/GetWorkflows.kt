/*
 * Loads a document's workflows and enriches them with user data. buildUseCaseSingle zips three
 * sources: the filtered workflow list, the first emitted list of all users, and the active user
 * id. Only when all three succeed does transformWorkflows resolve the ids to users and set the
 * current user id on each workflow. If any source fails, the zipped Single fails. Params holds the
 * same filter fields as in CheckWorkflowsSupport, but its companion object is empty, so callers
 * must set every field through the constructor.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.workflow

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.domain.model.workflow.replaceIdsWithUsers
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository

import io.reactivex.Single
import io.reactivex.functions.Function3

class GetWorkflows(private val workflowRepository: WorkflowRepository,
                   private val usersRepository: UsersRepository,
                   private val tenantsRepository: TenantsRepository,
                   threadExecutor: ThreadExecutor,
                   postExecutionThread: PostExecutionThread):
  SingleUseCase<List<WorkflowResponseDomain>, GetWorkflows.Params>(threadExecutor, postExecutionThread) {

  public override fun buildUseCaseSingle(params: Params?): Single<List<WorkflowResponseDomain>> {
    // firstOrError on allUsers fails if that stream completes without emitting. singleOrError on
    // the active user id also fails if it emits more than one value, so an observable emitting
    // "u1" and then "u2" yields an error rather than "u1". singleOrError also waits for that
    // observable to complete, so a stream that never completes keeps the whole Single pending.
    return when(params) {
      null -> Single.error(Exception("params could not be null"))
      else -> Single.zip(
        workflowRepository.getWorkflows(
          documentId = params.documentId,
          role = params.role,
          status = params.status,
          result = params.result,
          sort = params.sort,
          order = params.order,
          includeDocumentVisibility = params.includeDocumentVisibility),
        usersRepository.allUsers().firstOrError(),
        tenantsRepository.getCurrentActiveUserId().singleOrError(),
        Function3 { firstResponse: List<WorkflowResponseDomain>, secondResponse: List<UserDomain>, thirdResponse: String -> transformWorkflows(firstResponse, secondResponse, thirdResponse) })
    }
  }

  // Resolves user ids in each workflow and marks the active user
  private fun transformWorkflows(workflows: List<WorkflowResponseDomain>,
                                  users: List<UserDomain>,
                                  currentUserId: String): List<WorkflowResponseDomain> {
    // apply changes the object returned by replaceIdsWithUsers, and every workflow gets the same
    // currentUserId. An empty workflow list maps to an empty list.
    return workflows.map {
      it.replaceIdsWithUsers(users).apply { this.currentUserId = currentUserId }
    }
  }

  class Params(val documentId: String,
               val role: WorkflowRoles,
               val status: WorkflowStatus,
               val result: WorkflowResult,
               val sort: WorkflowSort,
               val order: WorkflowOrder,
               val includeDocumentVisibility: Boolean) {

    companion object
  }
}
