/*
 * Visibility choices with their strings, e.g. PARTICIPANT carries "participant".
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowRequestVisibility(val visibility: String) {
    PARTICIPANT("participant"),
    DOCUMENT("document")
}
