/*
 * Creates a workflow request for one document version through WorkflowRepository as a
 * SingleUseCase. Params has a private constructor, so callers must build it with from().
 * buildUseCaseSingle copies each Params field one-to-one into a WorkflowCreateDomain and hands it
 * to createRequest, and the resulting Single carries the WorkflowCreateResponseDomain. A null
 * Params yields a failed Single instead.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.workflow

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateResponseDomain
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository

import io.reactivex.Single

class CreateWorkflow(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val workflowRepository: WorkflowRepository):
  SingleUseCase<WorkflowCreateResponseDomain, CreateWorkflow.Params>(threadExecutor, postExecutionThread) {

  /**
   * The signature accepts a nullable Params, so null is handled here by returning a failed Single,
   * and no repository call is made in that case.
   */
  public override fun buildUseCaseSingle(params: Params?): Single<WorkflowCreateResponseDomain> {
    return when(params) {
      null -> Single.error(Exception("document ids cannot be null"))
      else -> workflowRepository.createRequest(WorkflowCreateDomain(
        workflowType = params.workflowType,
        documentId = params.documentId,
        documentVersion = params.documentVersion,
        users = params.users,
        groups = params.groups,
        confirmationMode = params.confirmationMode,
        shareDocumentsWithUsers = params.shareDocumentsWithUsers,
        comment = params.comment,
        visibility = params.visibility))
    }
  }

  /**
   * users and groups are the only nullable fields. They are passed on as given, so null and an
   * empty list both reach WorkflowCreateDomain unchanged. The string fields are copied without any
   * validation.
   */
  class Params private constructor(val workflowType: String,
                                   val documentId: String,
                                   val documentVersion: Int,
                                   val users: List<String>?,
                                   val groups: List<String>?,
                                   val confirmationMode: String,
                                   val shareDocumentsWithUsers: Boolean,
                                   val comment: String,
                                   val visibility: String) {

    companion object {
      /**
       * This is the only way to build Params. It does no checks and sets no defaults: each
       * argument goes to the field of the same name.
       */
      fun from(workflowType: String, documentId: String, documentVersion: Int, users: List<String>?, groups: List<String>?, confirmationMode: String, shareDocumentsWithUsers: Boolean,
               comment: String, visibility: String): Params {
        return Params(workflowType = workflowType, documentId = documentId, documentVersion = documentVersion, users = users, groups = groups, confirmationMode = confirmationMode,
          shareDocumentsWithUsers = shareDocumentsWithUsers, comment = comment, visibility = visibility)
      }
    }
  }

}
