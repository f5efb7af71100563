/*
 * Holds the state of a workflow-creation screen and runs two use cases: one creates a workflow,
 * the other loads settings. Create results go to the shared workflowCreateLiveData, which is also
 * returned. Each settings load gets its own new LiveData. setSelectedItems keeps the selection and
 * its user and group splits in step and publishes the selection. clearAll disposes both use cases.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.data.cache.workflowcache.DocumentCanNotBeSeenByEveryoneException
import de.codecentric.centerdevice.base.android.data.cache.workflowcache.WorkflowUsersOrGroupsNotVisibleException
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSettings
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateResponseDomain
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableSingleObserver

class WorkflowMainViewModel(
        private val createWorkflow: CreateWorkflow,
        private val loadSettings: LoadSettings) : ViewModelExt() {

    var automaticSharing: Boolean = false
    var documentId: String = ""
    var documentVersion: Int = 0
    /**
     * Both groups and users are assigned only in setSelectedItems, so reading either before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var groups: List<SelectedUsersOrGroups>
    val selectedUsersOrGroups: MutableList<SelectedUsersOrGroups> = mutableListOf()
    lateinit var users: List<SelectedUsersOrGroups>
    /**
     * Nothing in this class assigns these three strings, so a caller must set them before any
     * read.
     */
    lateinit var workflowRequestConfirmationType: String
    lateinit var workflowType: String
    lateinit var workflowVisibility: String
    val workflowCreateLiveData = ActionLiveData<WorkflowCreateState>()
    val selectedUsersOrGroupsLiveData = MutableLiveData<List<SelectedUsersOrGroups>>()


    /**
     * The documentId, workflowType and workflowVisibility parameters shadow the properties of the
     * same names, so this method neither reads nor writes those properties.
     */
    fun createWorkflowRequest(
            workflowCreateRequest: String,
            documentId: String,
            version: Int,
            userIdentifiers: List<String>?,
            groupIdentifiers: List<String>?,
            workflowType: String,
            requestCurrentVersionsOfSharedDocuments: Boolean,
            comment: String,
            workflowVisibility: String): LiveData<WorkflowCreateState> {

        // Both callbacks set the flag back to false, so it stays true only while the request is
        // pending.
        isLoading().value = true
        createWorkflow.execute(
                object : DisposableSingleObserver<WorkflowCreateResponseDomain>() {
                    override fun onSuccess(response: WorkflowCreateResponseDomain) {
                        isLoading().value = false
                        workflowCreateLiveData.value = SuccessfulWorkflowCreateState(response.id)
                    }

                    override fun onError(exception: Throwable) {
                        isLoading().value = false
                        // These two exception types have their own message; any other failure
                        // posts the general one.
                        when (exception) {
                            is DocumentCanNotBeSeenByEveryoneException ->
                                workflowCreateLiveData.value = ErrorWorkflowCreate(R.string.error_document_can_not_be_seen_by_everyone)
                            is WorkflowUsersOrGroupsNotVisibleException ->
                                workflowCreateLiveData.value = ErrorWorkflowCreate(R.string.error_workflow_or_groups_not_visible)
                            else -> workflowCreateLiveData.value = ErrorWorkflowCreate(R.string.common_unknown_error)
                        }
                    }
                },
                CreateWorkflow.Params.from(workflowCreateRequest, documentId, version, userIdentifiers, groupIdentifiers, workflowType, requestCurrentVersionsOfSharedDocuments, comment, workflowVisibility)
        )

        // The same instance is returned on every call, so observers from earlier calls also
        // receive later results.
        return workflowCreateLiveData
    }


    fun setSelectedItems(selectedItems: List<SelectedUsersOrGroups>) {
        this.selectedUsersOrGroups.replaceAllWith(selectedItems)
        // The filters keep selection order. For example, user u1, group g1 and user u2 give users
        // [u1, u2] and groups [g1].
        users = this.selectedUsersOrGroups.filter { !it.isGroup }
        groups = this.selectedUsersOrGroups.filter { it.isGroup }
        // Publishes the mutable backing list itself, so later changes to selectedUsersOrGroups are
        // visible through the posted value.
        selectedUsersOrGroupsLiveData.value = this.selectedUsersOrGroups
    }

    fun loadSettingsConfiguration(): LiveData<WorkflowLoadState> {
        // A new LiveData per call means each caller sees only its own result. This path never
        // touches the loading flag.
        val workflowLoadSettingsLiveData = ActionLiveData<WorkflowLoadState>()

        loadSettings.invoke(
                object : DisposableSingleObserver<SettingsDomain>() {
                    override fun onSuccess(settings: SettingsDomain) {
                        workflowLoadSettingsLiveData.value = SuccessfulWorkflowLoadSettings(settings.workflowSettings)
                    }

                    override fun onError(e: Throwable) {
                        workflowLoadSettingsLiveData.value = ErrorWorkflowLoadSettings(R.string.error_loading_settings)
                    }
                }
        )

        return workflowLoadSettingsLiveData
    }

    /**
     * Disposes the use cases behind both request methods.
     */
    override fun clearAll() {
        createWorkflow.dispose()
        loadSettings.dispose()
    }
}
