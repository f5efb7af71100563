/*
 * Shows a non-cancelable dialog for an expired test tenant, where the user either picks another
 * tenant and confirms or logs out. In onCreate the fragment is injected from its host activity and
 * attached to the tenants presenter. Building the dialog wires the buttons and list, then requests
 * all tenants. The results arrive through the view methods, and list taps arrive through
 * onTenantItemClick, which stores the choice that the confirm button hands to the callback given
 * to create.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsView
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.LoadingProgressBar
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsDrawerAdapter

class ExpiredTestTenantFragmentDialog : DialogFragment(), AllTenantsView, TenantsAdapterCallback {

    /**
     * Lazy, so requireActivity is only called on first access, which must happen while the
     * fragment is attached to an activity.
     */
    override val appContext: Context by lazy { requireActivity().applicationContext }

    /**
     * Holds the text form of the selected id from the last tenants model and stays empty until
     * presentAllTenants runs.
     */
    private var preselectedTenantId: String = ""
    /**
     * Stays null until a list item is tapped; confirming while it is null dismisses without
     * invoking the callback.
     */
    private var selectedTenant: TenantModel? = null
    private lateinit var tenantAdapter: TenantsDrawerAdapter
    /**
     * Filled by injectDialog; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tenantPresenter: AllTenantsPresenter
    private var dialogTitle: TextView? = null
    private var tenantList: RecyclerView? = null
    private var tenantLoadingProgressbar: LoadingProgressBar? = null

    private var logoutListener: LogoutListener? = null

    private var confirmButton: TextView? = null

    /**
     * Set only through create; when the fragment is built another way it stays null and confirming
     * just dismisses.
     */
    private var onTenantSelectedCallback: ((TenantModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, because tenantPresenter is uninitialized until
        // then.
        injectDialog()
        tenantPresenter.attachView(this)
    }

    private fun injectDialog() {
        // Any host that is neither HomeActivity nor DocumentDetailsBaseActivity is cast to
        // CheckInActivity, so any other host throws ClassCastException here.
        when (activity) {
            is HomeActivity -> (requireActivity() as HomeActivity).component.inject(this)
            is DocumentDetailsBaseActivity -> (requireActivity() as DocumentDetailsBaseActivity).component.inject(
                this
            )
            else -> (requireActivity() as CheckInActivity).component.inject(this)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateDialog(args: Bundle?): Dialog {
        // autoDismiss(false) keeps the dialog open on the builder's own button handling, so only
        // the two custom click handlers close it.
        val builder = MaterialDialog.Builder(requireContext())
            .customView(de.landbw.izlbw.izmyshare.android.R.layout.expired_test_tenant_dialog, false)
            .autoDismiss(false)

        val dialog = builder.build()

        // Back presses and outside taps are ignored, which leaves confirming or logging out as the
        // only exits.
        setCancelable(false)

        dialogTitle = dialog.view.findViewById(R.id.expired_test_tenant_dialog_title)
        tenantLoadingProgressbar = dialog.view.findViewById(R.id.tenantLoadingProgressbar)
        confirmButton = dialog.view.findViewById<TextView>(R.id.expired_test_tenant_confirm_button).apply {
            setOnClickListener { doOnTenantSelectionConfirmed() }
        }
        dialog.view.findViewById<TextView>(R.id.expired_test_tenant_logout_button).apply {
            setOnClickListener { doOnLogout() }
        }
        tenantList = dialog.view.findViewById<RecyclerView>(R.id.tenantList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter is created before getAllTenants is called below, so presentAllTenants
            // can rely on tenantAdapter being initialized.
            tenantAdapter = TenantsDrawerAdapter(this@ExpiredTestTenantFragmentDialog)
            adapter = tenantAdapter
        }

        // Requested last, after every view reference used by the view methods has been assigned.
        tenantPresenter.getAllTenants()

        return dialog
    }

    private fun doOnTenantSelectionConfirmed() {
        // The callback runs before dismissal, and only if both a tenant and a callback exist.
        selectedTenant?.let { onTenantSelectedCallback?.invoke(it) }
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss()
    }

    private fun doOnLogout() {
        // The logout listener is notified before the dialog closes.
        logoutListener?.onLogoutInitiated()
        dismiss()
    }

    companion object {
        val TAG: String = ExpiredTestTenantFragmentDialog::class.java.simpleName

        fun create(
            logoutListener: LogoutListener,
            onTenantSelected: (TenantModel) -> Unit
        ): ExpiredTestTenantFragmentDialog {
            return ExpiredTestTenantFragmentDialog().apply {
                this@apply.logoutListener = logoutListener
                this@apply.onTenantSelectedCallback = onTenantSelected
            }
        }
    }

    override fun presentAllTenants(allTenantsModel: AllTenantsModel) {
        // For example, a selectedTenantId of 42 is stored as "42".
        preselectedTenantId = allTenantsModel.selectedTenantId.toString()
        val tenantsList = allTenantsModel.nonSelectedTenants
        // Only the tenants in nonSelectedTenants reach the list, and they are passed together with
        // the selected id.
        tenantAdapter.populateTenantsList(tenantsList, allTenantsModel.selectedTenantId)
        // true selects OtherTenantsAvailable, which shows the list; false selects
        // OnlyTenantExpired, which hides it.
        applyDialogConfiguration(DialogConfiguration(allTenantsModel.areTenantsAvailable))
    }

    private fun applyDialogConfiguration(configuration: DialogConfiguration) {
        tenantList?.let { ViewUtils.setVisible(it, configuration.requiresTenantList) }
        // The title text comes from the string resource held by the chosen configuration.
        dialogTitle?.text = getString(configuration.titleMessageRes)
    }

    sealed class DialogConfiguration {

        companion object {
            /**
             * The invoke operator lets DialogConfiguration(flag) read like a constructor call
             * while returning one of the two singleton objects.
             */
            operator fun invoke(areOtherTenantsAvailable: Boolean): DialogConfiguration {
                return when (areOtherTenantsAvailable) {
                    true -> OtherTenantsAvailable
                    else -> OnlyTenantExpired
                }
            }
        }

        abstract val requiresTenantList: Boolean
        abstract val titleMessageRes: Int

        object OtherTenantsAvailable : DialogConfiguration() {
            override val requiresTenantList: Boolean = true
            override val titleMessageRes: Int = de.landbw.izlbw.izmyshare.android.R.string.switchable_test_tenant_expired_dialog_title
            private val requiresConfirmationButton = true
        }

        object OnlyTenantExpired : DialogConfiguration() {
            override val requiresTenantList: Boolean = false
            override val titleMessageRes: Int = de.landbw.izlbw.izmyshare.android.R.string.only_test_tenant_expired_dialog_title
        }

    }

    /**
     * While loading, the progress bar takes the list's place.
     */
    override fun showLoading() {
        tenantLoadingProgressbar?.setVisible(true)
        tenantList?.setVisible(false)
    }

    /**
     * Reverses showLoading by making the list visible again.
     */
    override fun hideLoading() {
        tenantLoadingProgressbar?.setVisible(false)
        tenantList?.setVisible(true)
    }

    override fun showError(errorMessage: String) {
        // The raw message text is passed straight to showMessage with this fragment.
        showMessage(this, errorMessage)
    }

    override fun onTenantItemClick(tenantViewModel: TenantModel) {
        selectedTenant = tenantViewModel
        tenantAdapter.changeSelectedTenant(tenantViewModel.tenantId)
        // A tap both stores the tenant and highlights it by id in the adapter, so that a
        // confirmation can follow.
        confirmButton?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy runs, which pairs this call with
        // attachView in onCreate.
        tenantPresenter.detachView(this)
        super.onDestroy()
    }

}
