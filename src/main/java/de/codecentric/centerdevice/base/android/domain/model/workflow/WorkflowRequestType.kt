/*
 * Workflow kinds, each carrying its lowercase string, e.g. APPROVAL as "approval".
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowRequestType(val type: String) {
    READ("read"),
    APPROVAL("approval")
}
