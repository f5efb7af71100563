/*
 * Workflow error that toWorkflowException builds for code 311, with a non-null message.
 */
package de.codecentric.centerdevice.base.android.data.cache.workflowcache

class DocumentCanNotBeSeenByEveryoneException(override val message: String) :
    WorkflowExceptions(message)
