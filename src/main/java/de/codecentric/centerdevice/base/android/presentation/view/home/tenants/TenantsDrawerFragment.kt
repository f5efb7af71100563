/*
 * Shows the tenant list in a drawer. Once the activity exists, it injects the presenter from
 * HomeComponent, attaches itself as the presenter's view, requests all tenants and wires a
 * RecyclerView to a TenantsDrawerAdapter. The presenter answers through presentAllTenants, which
 * hands the tenant list and the selected tenant id to the adapter. Item clicks travel from the
 * adapter back here and on to the host activity through TenantsDrawerCallback. onDestroy detaches
 * the presenter and drops the callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.tenants

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsView
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsDrawerAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsDrawerCallback
import timber.log.Timber
import javax.inject.Inject

class TenantsDrawerFragment : BaseFragment(), AllTenantsView, TenantsAdapterCallback {

    @Inject
    lateinit var allTenantsPresenter: AllTenantsPresenter
    private var callback: TenantsDrawerCallback? = null
    private var adapter: TenantsDrawerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        container?.clearDisappearingChildren()
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_tenants_drawer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before attachView, because reading the lateinit presenter before
        // it is assigned throws.
        getComponent(HomeComponent::class.java)?.inject(this)
        // Throws if the host activity does not implement TenantsDrawerCallback.
        callback = activity as TenantsDrawerCallback
        allTenantsPresenter.attachView(this)
        allTenantsPresenter.getAllTenants()
        adapter = TenantsDrawerAdapter(this)
        // view is non-null here because onCreateView has already returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.tenants_drawer_list)?.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.tenants_drawer_list)?.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        allTenantsPresenter.detachView(this)
        callback = null
    }

    /**
     * Throws when the fragment is detached, since context is null then.
     */
    override val appContext: Context get() = context!!

    override fun onTenantItemClick(tenantViewModel: TenantModel) {
        // Does nothing once onDestroy has cleared the callback.
        callback?.onTenantSelected(tenantViewModel)
    }

    /**
     * The drawer shows no loading indicator.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Errors are only logged; nothing is shown to the user.
     */
    override fun showError(errorMessage: String) {
        Timber.e("Error: $errorMessage")
    }

    override fun presentAllTenants(tenants: AllTenantsModel) {
        adapter?.populateTenantsList(tenants.tenantViewModelList, tenants.selectedTenantId)
    }

}
