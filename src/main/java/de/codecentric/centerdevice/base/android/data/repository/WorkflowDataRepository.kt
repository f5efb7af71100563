/*
 * Serves workflow reads and writes by getting a data store from the factory on each call. It uses
 * WorkflowMapper to convert between domain models and store types. Outgoing domain objects are
 * mapped to requests before the store is called, and responses are mapped to domain objects after
 * it answers. Deletion goes through unmapped. The filters, sort, order and cache choice for
 * workflow lists are forwarded to the store unchanged.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowMapper
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRespondToDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides an implementation of the [WorkflowRepository] interface for communicating to and from
 * data sources
 */
class WorkflowDataRepository(private val factory: WorkflowDataStoreFactory,
                             private val mapper: WorkflowMapper) : WorkflowRepository {
  override fun getWorkflow(workflowId: String): Single<WorkflowResponseDomain> {
    // Errors from the store skip the map and reach the subscriber as they are.
    return factory.create().getWorkflow(workflowId)
            .map { mapper.transformWorkflowResponseToDomain(it) }
  }

  override fun getWorkflows(
          documentId: String,
          role: WorkflowRoles,
          status: WorkflowStatus,
          result: WorkflowResult,
          sort: WorkflowSort,
          order: WorkflowOrder,
          useCache: Boolean): Single<List<WorkflowResponseDomain>> {

    return factory.create()
            .getWorkflows(documentId, role, status, result, sort, order, useCache)
            .map {
              // A null workflows field becomes an empty list, so a response without workflows
              // yields an empty result rather than a null.
              mapper.workflowsToDomain(it.workflows ?: listOf())
            }
  }

  override fun createRequest(workflowCreateDomain: WorkflowCreateDomain): Single<WorkflowCreateResponseDomain> {
    return factory.create()
            .createWorkflow(mapper.workflowRequestDomainToRequest(workflowCreateDomain))
            .map { WorkflowCreateResponseDomain(it.id) }
  }


  override fun deleteWorkflow(workflowId: String): Completable {
    // The store's Completable is returned directly, with nothing to map.
    return factory.create().deleteWorkflow(workflowId)
  }

  override fun respondToWorkflow(workflowId: String, workflowRespondToDomain: WorkflowRespondToDomain): Single<Unit> {
    // The domain reply is converted to a request before the call, and the store's Single is
    // returned without mapping.
    return factory.create().respondToWorkflow(workflowId, mapper.createWorkflowResponseRequest(workflowRespondToDomain))
  }
}
