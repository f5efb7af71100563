/*
 * Workflow error that toWorkflowException builds for code 310, with a non-null message.
 */
package de.codecentric.centerdevice.base.android.data.cache.workflowcache

class WorkflowUsersOrGroupsNotVisibleException(override val message: String) :
    WorkflowExceptions(message)
