/*
 * Extends the users-or-groups row model with an isGroup flag distinguishing groups from individual
 * users.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

interface WorkflowSearchRecyclerViewModel : UsersOrGroupsRecyclerViewModel {
    val isGroup: Boolean
}
