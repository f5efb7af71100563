/*
 * Lets the user pick people and groups for a workflow, and lists the current choices. It gets its
 * WorkflowMainViewModel from the hosting WorkflowActivity, which must supply the view model
 * factory. Taps on the top clickable area and on the confirm button are passed to the stored
 * callback. Each time the view model emits a new selection, the list of headers and names is
 * rebuilt and the confirm button is switched on or off. The callback must be set through
 * setOnWorkflowMainFragmentListener before either tap is handled.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SelectedUsersOrGroups
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowMainViewModel
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class WorkflowMainFragment : BaseFragment() {

    private lateinit var workflowViewModel: WorkflowMainViewModel

    /**
     * Lateinit, so a tap before setOnWorkflowMainFragmentListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: OnWorkflowMainFragmentListener

    companion object {
        fun newInstance() = WorkflowMainFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.workflow_main_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        val activity = activity as WorkflowActivity
        val viewModelFactory = activity.getViewModelFactory()
        // Scoped to the activity, not the fragment, so the same view model instance is shared with
        // anything else that asks the same activity for it.
        workflowViewModel = ViewModelProviders.of(activity, viewModelFactory).get(WorkflowMainViewModel::class.java)

        requireView().findViewById<View>(BaseR.id.worfklow_clickable_view_top).setOnClickListener {
            onChoosePersonsClicked()
        }

        // Tied to the fragment's lifecycle. LiveData delivers its current value once the fragment
        // becomes active, so an existing selection is drawn right away.
        workflowViewModel
            .selectedUsersOrGroupsLiveData
            .observe(this, Observer { list -> this.showSelectedUsersAndGroups(list) })

        requireView().findViewById<ButtonCustom>(BaseR.id.timeline_filter_confirm).setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        callback.onConfirmedClicked()
    }

    private fun onChoosePersonsClicked() {
        callback.onPersonsClicked()
    }

    /**
     * Clears the holder first so repeated emissions never duplicate rows. Users and groups are
     * then split, and each part is sorted by name. For example, users Bob and Ann plus group Team
     * give: persons header, Ann, Bob, groups header, Team.
     */
    private fun showSelectedUsersAndGroups(list: List<SelectedUsersOrGroups>) {
        requireView().findViewById<LinearLayout>(BaseR.id.workflow_selected_items_holder).removeAllViews()

        val selectedUsers = list.filter { !it.isGroup }.sortedBy { it.name }
        val selectedGroups = list.filter { it.isGroup }.sortedBy { it.name }

        // A section and its header are only added when it has at least one entry.
        if (selectedUsers.isNotEmpty()) {
            val usersItem = CustomWorkflowHeaderItem(requireContext())
            val usersTitle = usersItem.context.getString(R.string.workflow_main_fragment_item_persons)
            usersItem.setText(usersTitle)

            usersItem.setBackgroundColor(usersItem.resources.getColor(R.color.users_comment_color))
            requireView().findViewById<LinearLayout>(BaseR.id.workflow_selected_items_holder).addView(usersItem)
            for (selectedItem in selectedUsers) {
                val selectedItemViewItem = CustomWorkflowSelectedItem(requireContext())
                selectedItemViewItem.setText(selectedItem.name)
                requireView().findViewById<LinearLayout>(BaseR.id.workflow_selected_items_holder).addView(selectedItemViewItem)
            }
        }

        if (selectedGroups.isNotEmpty()) {
            val groupsItem = CustomWorkflowHeaderItem(requireContext())
            val groupsTitle = groupsItem.context.getString(R.string.workflow_main_fragment_item_groups)
            groupsItem.setText(groupsTitle)

            groupsItem.setBackgroundColor(groupsItem.resources.getColor(R.color.users_comment_color))
            requireView().findViewById<LinearLayout>(BaseR.id.workflow_selected_items_holder).addView(groupsItem)
            for (selectedItem in selectedGroups) {
                val selectedItemViewItem = CustomWorkflowSelectedItem(requireContext())
                selectedItemViewItem.setText(selectedItem.name)
                requireView().findViewById<LinearLayout>(BaseR.id.workflow_selected_items_holder).addView(selectedItemViewItem)
            }
        }
        // An empty selection disables confirm. One or more users or groups enables it.
        requireView().findViewById<ButtonCustom>(BaseR.id.timeline_filter_confirm).isEnabled = !(selectedUsers.isEmpty() && selectedGroups.isEmpty())
    }

    /**
     * The assignment only compiles because WorkflowActivity implements
     * OnWorkflowMainFragmentListener.
     */
    fun setOnWorkflowMainFragmentListener(activity: WorkflowActivity) {
        callback = activity
    }
}
