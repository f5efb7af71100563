/*
 * Chooses which WorkflowDataStore callers get: the REST store when cloud use is allowed and the
 * ConnectionManager reports a network, otherwise the local store that fails every call.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.WorkflowApiService

class WorkflowDataStoreFactory(private val serviceManager: BaseServiceManager,
                               private val connectionManager: ConnectionManager) {

    /**
     * Network availability is read on each call, so a store obtained earlier is not replaced when
     * connectivity changes.
     */
    fun create(useCloud: Boolean = true): WorkflowDataStore {
        var workflowDataStore: WorkflowDataStore

        if (useCloud && connectionManager.isNetworkAvailable) {
            workflowDataStore = this.createCloudDataStore()
        } else {
            workflowDataStore = LocalWorkflowDataStore()
        }

        return workflowDataStore
    }

    private fun createCloudDataStore(): WorkflowDataStore {
        // A new API service and error manager are built for each cloud store.
        val workflowApiService = this.serviceManager.restClient.create(WorkflowApiService::class.java)
        val workflowErrorManager = WorkflowErrorManager()
        return RestWorkflowDataStore(workflowApiService, workflowErrorManager)
    }


}
