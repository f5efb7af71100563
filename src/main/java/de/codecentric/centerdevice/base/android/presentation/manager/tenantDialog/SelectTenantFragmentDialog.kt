/*
 * Shows a dialog where the user picks a tenant from a list or logs out. create sets the logout
 * listener and the selection callback. onCreate injects the presenter through the host
 * HomeActivity and attaches this view. onCreateDialog builds the MaterialDialog, wires the two
 * buttons and the list adapter, then asks the presenter for tenants. The presenter answers through
 * presentAllTenants and the loading and error methods; an adapter item click stores the tenant,
 * and confirming hands it to the callback and closes the dialog. The presenter is detached in
 * onDestroy.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsView
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.LoadingProgressBar
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter.TenantsDrawerAdapter

class SelectTenantFragmentDialog : DialogFragment(), AllTenantsView, TenantsAdapterCallback {

	/* ************************************************************************************************
	 * Properties
	 ************************************************************************************************ */
	override val appContext by lazy { requireActivity().applicationContext }
	/**
	 * Set only by create and not kept in the fragment arguments, so a fragment built any other way
	 * has this and logoutListener as null, and the ?. calls below skip them.
	 */
	private var onTenantSelectedCallback: ((TenantModel) -> Unit)? = null
	/**
	 * Stays null until an item is clicked; confirming while it is null just closes the dialog.
	 */
	private var selectedTenant: TenantModel? = null

	/**
	 * Filled by the component injection in onCreate; reading it earlier throws because it is
	 * lateinit.
	 */
	lateinit var tenantPresenter: AllTenantsPresenter
	private var logoutListener: LogoutListener? = null
	private var tenantList: RecyclerView? = null
	private lateinit var tenantAdapter: TenantsDrawerAdapter
	private var confirmButton: TextView? = null
	private var preselectedTenantId: String = ""
	private var tenantLoadingProgressbar: LoadingProgressBar? = null
	private var dialogTitle: TextView? = null

	companion object {
		val TAG = SelectTenantFragmentDialog::class.java.simpleName

		/**
		 * Creates a new instance of [SelectTenantFragmentDialog].
		 */
		fun create(logoutListener: LogoutListener, onTenantSelected: (TenantModel) -> Unit): SelectTenantFragmentDialog =
				SelectTenantFragmentDialog().also {
					it.logoutListener = logoutListener
					it.onTenantSelectedCallback = onTenantSelected
				}
	}

	/* ************************************************************************************************
	 * Overridden functions
	 ************************************************************************************************ */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(requireActivity() as HomeActivity).component.inject(this)
		// Must follow the inject call, since attachView reads the injected presenter.
		tenantPresenter.attachView(this)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// build the dialog with its custom layout
		val dialog = MaterialDialog.Builder(requireContext())
				.customView(de.landbw.izlbw.izmyshare.android.R.layout.select_tenant_dialog, false).autoDismiss(false).build()

		// set widgets and actions
		dialogTitle = dialog.view.findViewById(R.id.select_tenant_dialog_title)
		tenantLoadingProgressbar = dialog.view.findViewById(R.id.tenantLoadingProgressbar)
		// The dialog is built with autoDismiss(false), so closing happens only in the confirm and
		// logout handlers.
		confirmButton = dialog.view.findViewById<ButtonCustom>(R.id.select_tenant_confirm_button).apply {
			setOnClickListener { doOnTenantSelectionConfirmed() }
		}
		dialog.view.findViewById<ButtonCustom>(R.id.select_tenant_logout_button).apply {
			setOnClickListener { doOnLogout() }
		}

		// set up the tenant list
		tenantList = dialog.view.findViewById<RecyclerView>(R.id.tenantList).also {
			it.layoutManager = LinearLayoutManager(requireContext())
			// The adapter is assigned before getAllTenants runs, because presentAllTenants uses
			// the lateinit tenantAdapter and would throw if it were still unset.
			tenantAdapter = TenantsDrawerAdapter(this@SelectTenantFragmentDialog)
			it.adapter = tenantAdapter
		}

		// get the models
		tenantPresenter.getAllTenants()

		return dialog
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onDestroy() {
		// Detaching before super.onDestroy stops the presenter from calling back into a destroyed
		// fragment's views.
		tenantPresenter.detachView(this)
		super.onDestroy()
	}

	/* ************************************************************************************************
	 * User actions
	 ************************************************************************************************ */

	private fun doOnTenantSelectionConfirmed() {
		selectedTenant?.let {
			onTenantSelectedCallback?.invoke(it)
		}
		// Unlike dismiss in doOnLogout, this variant still closes the dialog if the host state has
		// already been saved.
		dismissAllowingStateLoss()
	}

	private fun doOnLogout() {
		logoutListener?.onLogoutInitiated()
		dismiss()
	}

	/* ************************************************************************************************
	 * Local functions
	 ************************************************************************************************ */
	override fun presentAllTenants(allTenantsModel: AllTenantsModel) {
		preselectedTenantId = allTenantsModel.selectedTenantId.toString()
		// The adapter gets the other tenants plus the current tenant's id, which it marks as
		// selected.
		tenantAdapter.populateTenantsList(allTenantsModel.nonSelectedTenants, allTenantsModel.selectedTenantId)
		// For example, areTenantsAvailable false maps to NoTenantConfiguration, which hides the
		// list and shows the no-tenant title.
		applyDialogConfiguration(DialogConfiguration(allTenantsModel.areTenantsAvailable))
	}

	/**
	 * The list is optional (?.let), so nothing changes before onCreateDialog has found it; the
	 * title text is set the same way.
	 */
	private fun applyDialogConfiguration(configuration: DialogConfiguration) {
		tenantList?.let { ViewUtils.setVisible(it, configuration.requiresTenantList) }
		dialogTitle?.text = getString(configuration.titleMessageRes)
	}

	/**
	 * Pairs a title string with list visibility; the two objects are the only cases.
	 */
	sealed class DialogConfiguration {
		abstract val titleMessageRes: Int
		abstract val requiresTenantList: Boolean

		object NoTenantConfiguration : DialogConfiguration() {
			override val titleMessageRes = de.landbw.izlbw.izmyshare.android.R.string.dialog_selected_tenant_no_tenant_available
			override val requiresTenantList = false
		}

		object AvailableTenantConfiguration : DialogConfiguration() {
			override val titleMessageRes = de.landbw.izlbw.izmyshare.android.R.string.dialog_selected_tenant_unavailable_label
			override val requiresTenantList = true
		}

		companion object {
			/**
			 * Lets callers write DialogConfiguration(flag), which reads like a constructor but
			 * returns one of the two shared objects.
			 */
			operator fun invoke(tenantsAvailable: Boolean): DialogConfiguration =
					if (tenantsAvailable) AvailableTenantConfiguration else NoTenantConfiguration
		}
	}

	/* ************************************************************************************************
	 * Show hide loading
	 ************************************************************************************************ */
	override fun showLoading() {
		// The progress bar and the list swap visibility while the presenter loads.
		tenantLoadingProgressbar?.apply { setVisible(true) }
		tenantList?.apply { setVisible(false) }
	}

	/**
	 * Reverses showLoading: the progress bar is hidden and the list is made visible.
	 */
	override fun hideLoading() {
		tenantLoadingProgressbar?.apply { setVisible(false) }
		tenantList?.apply { setVisible(true) }
	}

	override fun showError(message: String) {
		// Uses the lazy application context, whose first read calls requireActivity and so throws
		// if the fragment is not attached at that moment.
		Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
	}

	/* ************************************************************************************************
	 * CallBack
	 ************************************************************************************************ */
	override fun onTenantItemClick(tenantViewModel: TenantModel) {
		// Stores the clicked tenant for confirmation, has the adapter move its highlight to it,
		// and enables the confirm button.
		selectedTenant = tenantViewModel
		tenantAdapter.changeSelectedTenant(tenantViewModel.tenantId)
		confirmButton?.apply {
			isEnabled = true
		}
	}
}
