/*
 * Sends a confirm or reject response to a workflow, then loads that same workflow again and emits
 * it as one result. Params can only be built through its two factory functions, which fix the
 * action to "respond", take the result from WorkflowRespondToAction and turn a null comment into
 * an empty string. buildUseCaseSingle wraps these values in WorkflowRespondToDomain, calls the
 * repository, and fetches the workflow only after the response succeeds. The executors are passed
 * on to SingleUseCase.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.workflow

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRespondToAction
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRespondToDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository

import io.reactivex.Single

class RespondToWorkflow(private val workflowRepository: WorkflowRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : SingleUseCase<WorkflowResponseDomain, RespondToWorkflow.Params>(threadExecutor, postExecutionThread) {

    /**
     * The private constructor means every Params comes from the factories below, so action is
     * always "respond" and comment is never null.
     */
    class Params private constructor(val workflowId: String,
                                     val action: String,
                                     val result: String,
                                     val documentVersion: Int,
                                     val comment: String) {


        companion object {

            fun getParamsForConfirmation(workflowId: String, documentVersion: Int, comment: String?): Params {
                return Params(workflowId,
                        "respond",
                        WorkflowRespondToAction.CONFIRMED.action(),
                        documentVersion,
                        comment ?: "")
            }

            fun getParamsForRejection(workflowId: String, documentVersion: Int, comment: String?): Params {
                return Params(workflowId,
                        "respond",
                        WorkflowRespondToAction.REJECTED.action(),
                        documentVersion,
                        comment ?: "")
            }
        }
    }

    override fun buildUseCaseSingle(params: Params?): Single<WorkflowResponseDomain> {
        // A null params gives an error Single instead of throwing, so callers receive the failure
        // through the stream.
        return if (params != null) {
            // flatMap drops the response value, and if responding fails, getWorkflow is never
            // called and that error is emitted.
            workflowRepository.respondToWorkflow(params.workflowId,
                    WorkflowRespondToDomain(params.action, WorkflowRespondToDomain.Params(params.result, params.documentVersion, params.comment)))
                    .flatMap { _ -> workflowRepository.getWorkflow(params.workflowId) }
        } else Single.error(IllegalArgumentException("params can not be null"))
    }
}
