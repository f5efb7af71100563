/*
 * Collects the options for a new workflow request on a document and submits them through a
 * WorkflowMainViewModel shared with the hosting WorkflowActivity. When the view is created, the
 * fragment registers itself as the listener of three spinners, asks the view model for saved
 * settings, then attaches the spinner adapters. Spinner selections and the settings result both
 * write into view-model fields, so whichever runs last wins. Pressing the create button gathers
 * those fields plus the share switch and comment, submits them, and either finishes the activity
 * or shows a toast.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.domain.model.settings.WorkflowSetting
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestConfirmation
import de.codecentric.centerdevice.base.android.domain.model.workflow.workflowRequestConfirmations
import de.codecentric.centerdevice.base.android.domain.model.workflow.workflowRequestVisibilities
import de.codecentric.centerdevice.base.android.domain.model.workflow.workflowTypes
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestType
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestVisibility
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.ErrorWorkflowCreate
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.ErrorWorkflowLoadSettings
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SuccessfulWorkflowCreateState
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SuccessfulWorkflowLoadSettings
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowLoadState
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowMainViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.toArraysOfIds
import de.landbw.izlbw.izmyshare.android.R

class WorkflowCreateRequestFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    private lateinit var workflowMainViewModel: WorkflowMainViewModel
    /**
     * Confirmation codes in the order of workflowRequestConfirmations, so a code's index here is
     * the spinner position used for preselecting the saved setting.
     */
    private val workflowConfirmationsList = workflowRequestConfirmations.map { it.requestConfirmation }
    private val workflowVisibilityList = workflowRequestVisibilities.map { it.visibility }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.workflow_create_request_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so values set here are visible to other
        // fragments of the same WorkflowActivity; the cast throws if the host is any other
        // activity.
        workflowMainViewModel = ViewModelProviders.of(activity as WorkflowActivity, (activity as WorkflowActivity).viewModelFactory).get(WorkflowMainViewModel::class.java)
        setupUIElements()
        // LiveData delivers to an observer only once this fragment is started, so the adapters
        // from loadSpinners are normally attached before the settings are applied.
        setupInitialValues()
        loadSpinners()
        view.findViewById<ButtonCustom>(R.id.workflow_action_create_request).setOnClickListener {
            createWorkflowRequest()
        }
    }

    /**
     * onItemSelected turns a position into an index of workflowTypes, workflowRequestConfirmations
     * or workflowRequestVisibilities, so each string array must list its entries in the same order
     * and be no longer than its list, or indexing throws.
     */
    fun loadSpinners() {
        val workflowRequestAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.settings_spinner_item,
                resources.getStringArray(R.array.workflow_confirmation_array)
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.settings_spinner_item)
        }

        val workflowRequestConfirmationAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.settings_spinner_item,
                resources.getStringArray(R.array.workflow_confirmation_mode_array)
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.settings_spinner_item)
        }

        val workflowVisibilityAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.settings_spinner_item,
                resources.getStringArray(R.array.workflow_visibility)
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.settings_spinner_item)
        }

        requireView().findViewById<Spinner>(R.id.workflow_request_spinner).adapter = workflowRequestAdapter

        requireView().findViewById<Spinner>(R.id.workflow_request_confirmation_spinner).adapter = workflowRequestConfirmationAdapter

        requireView().findViewById<Spinner>(R.id.workflow_request_visibility_spinner).adapter = workflowVisibilityAdapter
    }

    private fun createWorkflowRequest() {
        val type = workflowMainViewModel.workflowType
        val id = workflowMainViewModel.documentId
        val version = workflowMainViewModel.documentVersion
        // An empty selection is sent as null rather than an empty array; the same applies to
        // groups below.
        val users = workflowMainViewModel.users.toArraysOfIds().takeIf { it.isNotEmpty() }
        val groups = workflowMainViewModel.groups.toArraysOfIds().takeIf { it.isNotEmpty() }
        val confirmation = workflowMainViewModel.workflowRequestConfirmationType
        // The share flag comes from the switch as it is now, not from automaticSharing in the view
        // model.
        val shareWithAll = requireView().findViewById<Switch>(R.id.workflow_share_if_needed_switch).isChecked
        val comment = requireView().findViewById<EditText>(R.id.workflow_request_comment).text.toString()
        val visibility = workflowMainViewModel.workflowVisibility

        // A new observer is registered on each click; only the error and success states are acted
        // on, and anything else is ignored.
        workflowMainViewModel.createWorkflowRequest(type, id, version, users, groups, confirmation, shareWithAll, comment, visibility).observe(this, Observer {
            when (it) {
                is ErrorWorkflowCreate -> showError(it.message)
                is SuccessfulWorkflowCreateState -> finishActivity()
            }
        })
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * The argument is a string resource id, which Toast resolves to its text.
     */
    private fun showError(id: Int) {
        Toast.makeText(requireContext(), id, Toast.LENGTH_SHORT).show()
    }

    private fun setupInitialValues() {
        workflowMainViewModel.loadSettingsConfiguration().observe(this, Observer {
            // Null emissions are skipped, so the view model keeps its current values until a real
            // state arrives.
            if (it != null) setupUiElements(it)
        })
    }

    /**
     * Only the success and error states change anything; any other WorkflowLoadState leaves the
     * view model and the widgets as they are.
     */
    private fun setupUiElements(response: WorkflowLoadState) {
        if (response is SuccessfulWorkflowLoadSettings) {
            val settingsValues: WorkflowSetting = response.settings
            setWorkflowValues(
                    settingsValues.confirmationMode,
                    settingsValues.visibility,
                    settingsValues.shareWithOthers
            )

            // indexOf gives -1 when the saved code is not in the list; for example, a saved mode
            // equal to the first entry's code selects position 0.
            requireView().findViewById<Spinner>(R.id.workflow_request_confirmation_spinner).setSelection(workflowConfirmationsList.indexOf(settingsValues.confirmationMode))
            requireView().findViewById<Spinner>(R.id.workflow_request_visibility_spinner).setSelection(workflowVisibilityList.indexOf(settingsValues.visibility))
            val shareWithAllSwitch: Switch = requireView().findViewById(R.id.workflow_share_if_needed_switch)
            shareWithAllSwitch.isChecked = settingsValues.shareWithOthers
        } else if (response is ErrorWorkflowLoadSettings) {
            // On failure the view model gets fixed defaults (one person, participant visibility,
            // no sharing), but the spinners and switch are not touched.
            setWorkflowValues(
                    WorkflowRequestConfirmation.ONE_PERSON.requestConfirmation,
                    WorkflowRequestVisibility.PARTICIPANT.visibility,
                    false
            )
        }
    }

    /**
     * The type is reset to APPROVAL on every call, whatever the request spinner currently shows.
     */
    private fun setWorkflowValues(confirmation: String, visibility: String, share: Boolean) {
        workflowMainViewModel.workflowType = WorkflowRequestType.APPROVAL.type
        workflowMainViewModel.workflowRequestConfirmationType = confirmation
        workflowMainViewModel.workflowVisibility = visibility
        workflowMainViewModel.automaticSharing = share
    }

    /**
     * The spinner's view id chooses which view-model field is updated, and pos indexes the
     * matching domain list directly.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (parent?.id) {
            R.id.workflow_request_spinner -> {
                setWorkflowViewType(pos)
            }
            R.id.workflow_request_confirmation_spinner -> {
                workflowMainViewModel.workflowRequestConfirmationType = workflowRequestConfirmations[pos].requestConfirmation
            }
            R.id.workflow_request_visibility_spinner -> {
                workflowMainViewModel.workflowVisibility = workflowRequestVisibilities[pos].visibility
            }
        }
    }

    /**
     * Creates the fragment with no arguments; all state comes from the shared view model.
     */
    companion object {
        fun newInstance() = WorkflowCreateRequestFragment()
    }

    /**
     * For example, pos 1 stores workflowTypes[1].type, so the list must follow the order of the
     * workflow_confirmation_array entries.
     */
    private fun setWorkflowViewType(pos: Int) {
        workflowMainViewModel.workflowType = workflowTypes[pos].type
    }

    /**
     * All three spinners share this fragment as listener; onItemSelected tells them apart by view
     * id.
     */
    private fun setupUIElements() {
        requireView().findViewById<Spinner>(R.id.workflow_request_spinner).onItemSelectedListener = this
        requireView().findViewById<Spinner>(R.id.workflow_request_confirmation_spinner).onItemSelectedListener = this
        requireView().findViewById<Spinner>(R.id.workflow_request_visibility_spinner).onItemSelectedListener = this
    }

    /**
     * Clearing a selection keeps the last value stored in the view model.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
