/*
 * Runs a workflow screen that starts with a main fragment and can move on to a create-request
 * fragment. onCreate copies the document id and version from the launch intent into an
 * activity-scoped view model. When the main fragment reports a click, the activity opens the user
 * or group search screen. The result of that screen is written back into the view model. Back and
 * Up presses pop the fragment back stack before the activity itself closes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SelectedUsersOrGroups
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowMainViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.toArraysOfIds

class WorkflowActivity : BaseActivity(), OnWorkflowMainFragmentListener {

    private var workflowMainFragment: WorkflowMainFragment? = null
    private lateinit var workflowMainViewModel: WorkflowMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(de.landbw.izlbw.izmyshare.android.R.layout.activity_workflow)
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            workflowMainFragment = WorkflowMainFragment.newInstance()
            replaceFragment(R.id.workflow_root, WorkflowMainFragment.newInstance())
        }
        // The view model is scoped to this activity, so it keeps the selection across
        // configuration changes.
        workflowMainViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(WorkflowMainViewModel::class.java)
        val documentId: String = intent.getStringExtra("workflow_document_id")
        workflowMainViewModel.documentId = documentId
        // The version falls back to 0 when the extra is missing.
        workflowMainViewModel.documentVersion = intent.getIntExtra("workflow_document_version", 0)
        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<ToolbarCustom>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionbar ->
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.title = getString(de.landbw.izlbw.izmyshare.android.R.string.workflow_create_request)
        }
    }

    /**
     * This also runs for fragments restored after recreation, so the listener is reattached to a
     * restored main fragment.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is WorkflowMainFragment) {
            fragment.setOnWorkflowMainFragmentListener(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is treated like Back, so it first returns to the main fragment if a fragment is
            // on the back stack.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConnectionChange(isConnected: Boolean) {
        // do nothing
    }

    /**
     * Passes the ids of the current selection in the view model to the search screen.
     */
    override fun onPersonsClicked() {
        intentController.navigateToSearchUsersOrGroupsActivity(
            this, workflowMainViewModel.selectedUsersOrGroups.toList()
                .toArraysOfIds()
        )
    }

    override fun onConfirmedClicked() {
        replaceFragment(
            R.id.workflow_root, WorkflowCreateRequestFragment.newInstance(), true
        )
    }

    override fun onBackPressed() {
        // Pops one fragment at a time and finishes the activity only when the back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 11 is handled. A null intent or a missing
        // extra yields an empty list, which is still passed to the view model.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            val selectedUsersAndGroups: ArrayList<SelectedUsersOrGroups> =
                data?.getParcelableArrayListExtra("selected_groups_or_users") ?: arrayListOf()
            showSelectedUsersAndGroups(selectedUsersAndGroups)
        }
    }

    private fun showSelectedUsersAndGroups(selectedUsersAndGroups: ArrayList<SelectedUsersOrGroups>) {
        workflowMainViewModel.setSelectedItems(selectedUsersAndGroups)
    }

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun newIntent(activity: Activity, documentId: String, documentVersion: Int) : Intent{
            val intent = Intent(activity, WorkflowActivity::class.java)
            intent.putExtra("workflow_document_id", documentId)
            intent.putExtra("workflow_document_version", documentVersion)
            return intent
        }
    }
}
