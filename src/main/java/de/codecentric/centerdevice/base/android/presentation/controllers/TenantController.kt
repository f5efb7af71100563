/*
 * Loads, selects and switches tenants through three presenters and reports each outcome to a
 * TenantControllerCallback. Loading all tenants serves two ends, chosen by a flag: initTenants
 * switches to the tenant the model marks as currently selected, while getAllTenants hands the
 * whole list to the callback. A switch stores the new tenant id and reports either an ordinary
 * tenant or an expired test tenant. Asking for the current tenant stores its id, then loads
 * sorting and workflow settings into PresentationSharedPreferences before the callback receives
 * the tenant, on success or on error. init must be called before any result arrives.
 */
package de.codecentric.centerdevice.base.android.presentation.controllers

import android.content.Context

import de.codecentric.centerdevice.base.android.domain.exception.WorkflowNotEnabledException
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSortingAndWorkflowSettings
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport
import de.codecentric.centerdevice.base.android.domain.model.ExpiredTestTenant
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsView
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantView
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences

import io.reactivex.observers.DisposableSingleObserver

import timber.log.Timber

class TenantController(
    private val context: Context,
    private val allTenantsPresenter: AllTenantsPresenter,
    private val switchTenantPresenter: SwitchTenantPresenter,
    private val currentTenantPresenter: CurrentTenantPresenter,
    private val loadSortingAndWorkflowSettings: LoadSortingAndWorkflowSettings,
    private val presentationKeyStore: PresentationSharedPreferences
) : AllTenantsView, CurrentTenantView, SwitchTenantView {

    override val appContext: Context
        get() = context

    /**
     * Only init sets this; a result arriving before init throws
     * UninitializedPropertyAccessException when it is read.
     */
    lateinit var tenantControllerCallback: TenantControllerCallback
        private set

    /**
     * Chooses what presentAllTenants does with the loaded list. The two public loaders set it, and
     * it is reset once the list is handed on.
     */
    private var checkIfMoreTenants: Boolean = false
    /**
     * Set only when the settings load succeeds, so after an error it keeps its earlier value.
     */
    var currentTenant: TenantModel? = null
    fun init(tenantControllerCallback: TenantControllerCallback) {
        this.tenantControllerCallback = tenantControllerCallback
    }

    /**
     * Detaches from all three presenters at once; showError also calls it.
     */
    fun detach() {
        allTenantsPresenter.detachView(this)
        switchTenantPresenter.detachView(this)
        currentTenantPresenter.detachView(this)
    }

    fun switchTenant(tenantViewModel: TenantModel) {
        switchToTenantWith(tenantViewModel.tenantId)
    }

    /**
     * The switch result arrives in tenantDatabaseCreatedFor or onTenantSwitchTenantNotFound.
     * Neither of them detaches from the switch presenter, so it stays attached until detach.
     */
    internal fun switchToTenantWith(tenantId: String) {
        switchTenantPresenter.attachView(this)
        switchTenantPresenter.switchTenant(tenantId)
    }

    fun getCurrentTenant() {
        currentTenantPresenter.attachView(this)
        currentTenantPresenter.getCurrentTenant()
    }

    /**
     * For example, initTenants sets the flag to false, so the loaded list goes to
     * presentCurrentlySelectedTenant and on into switchTenant. getAllTenants sets it to true, so
     * the list goes to onAllTenants.
     */
    fun initTenants() {
        checkIfMoreTenants = false
        loadAllTenants()
    }

    fun getAllTenants() {
        checkIfMoreTenants = true
        loadAllTenants()
    }

    private fun loadAllTenants() {
        allTenantsPresenter.attachView(this)
        allTenantsPresenter.getAllTenants()
    }

    /**
     * Shared by all three view interfaces, so an error from any presenter, including a list load,
     * is reported as a failed tenant switch after the controller detaches from every presenter.
     */
    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
        detach()
        tenantControllerCallback.onTenantSwitchFailed()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Detaches from the list presenter before branching; loadAllTenants reattaches it for any
     * later load.
     */
    override fun presentAllTenants(tenants: AllTenantsModel) {
        allTenantsPresenter.detachView(this)
        if (checkIfMoreTenants) {
            presentLoadedTenants(tenants)
        } else {
            presentCurrentlySelectedTenant(tenants)
        }
    }

    /**
     * When the model has no selected tenant, the failure is reported without asking the switch
     * presenter.
     */
    private fun presentCurrentlySelectedTenant(model: AllTenantsModel) {
        val selectedTenant = model.currentSelectedTenant()
        if (selectedTenant != null) {
            switchTenant(selectedTenant)
        } else {
            tenantControllerCallback.onTenantSwitchFailed()
        }
    }

    private fun presentLoadedTenants(model: AllTenantsModel) {
        checkIfMoreTenants = false
        tenantControllerCallback.onAllTenants(model.tenantViewModelList)
    }

    /**
     * Stores the tenant id in the key store before building the model. An ExpiredTestTenant is
     * routed to its own callback, and any other tenant goes to onTenantSwitched.
     */
    override fun tenantDatabaseCreatedFor(tenant: TenantDomain) {
        presentationKeyStore.tenantId = tenant.tenantId
        val model = TenantModel.from(tenant)

        if (tenant is ExpiredTestTenant) {
            tenantControllerCallback.onExpiredTestTenantSwitched(model)
        } else {
            tenantControllerCallback.onTenantSwitched(model)
        }
    }

    override fun onTenantSwitchTenantNotFound() {
        tenantControllerCallback.onTenantSwitchTenantNotFound()
    }

    /**
     * Stores the id and detaches from the current-tenant presenter. The callback only hears of the
     * tenant once getUserSettings has finished, whether it succeeds or fails.
     */
    override fun presentCurrentTenant(tenant: TenantModel) {
        presentationKeyStore.tenantId = tenant.tenantId
        currentTenantPresenter.detachView(this)

        getUserSettings(tenant)
    }

    private fun getUserSettings(tenant: TenantModel) {
        loadSortingAndWorkflowSettings.execute(
            object : DisposableSingleObserver<Pair<List<WorkflowResponseDomain>, LoadSortingAndWorkflowSettings.SortSettings>>() {
                // Marks workflow as enabled and copies the date and sort modes from the second
                // part of the pair; the workflow list in the first part is not read.
                override fun onSuccess(pair: Pair<List<WorkflowResponseDomain>, LoadSortingAndWorkflowSettings.SortSettings>) {
                    PresentationSharedPreferences.setWorkflowEnabled(true)

                    PresentationSharedPreferences.setDocumentDateMode(pair.second.documentDateModeSettings.isEnabled)
                    PresentationSharedPreferences.setDocumentSortMode(pair.second.documentSortModeSettings.documentSortModeSettings)

                    currentTenant = tenant
                    tenantControllerCallback.onCurrentTenant(tenant)
                }

                // On any error the date mode is turned off and the tenant is still reported.
                // Workflow is marked disabled only for WorkflowNotEnabledException; otherwise its
                // stored value is left as it was.
                override fun onError(error: Throwable) {
                    PresentationSharedPreferences.setDocumentDateMode(false)

                    if(error is WorkflowNotEnabledException){
                        Timber.d("OptionMenu Workflow disabled: Error happened")
                        PresentationSharedPreferences.setWorkflowEnabled(false)
                    } else {
                        Timber.d("OptionMenu Workflow disabled: unhandled Error happened")
                    }
                    tenantControllerCallback.onCurrentTenant(tenant)
                }
            },
            CheckWorkflowsSupport.Params.from("dummy_id")
        )
    }
}
