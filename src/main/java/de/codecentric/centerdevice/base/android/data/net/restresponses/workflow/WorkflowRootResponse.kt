/*
 * Wraps a reply's workflows list, which is nullable but defaults to an empty list.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.workflow

class WorkflowRootResponse(
        val workflows: List<WorkflowResponse>? = emptyList()
)
