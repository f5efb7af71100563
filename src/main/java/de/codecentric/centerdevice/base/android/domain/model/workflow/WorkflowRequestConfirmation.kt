/*
 * Pairs each confirmation choice with its string, e.g. ALL_PERSONS carries "all".
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowRequestConfirmation(val requestConfirmation: String) {
    ONE_PERSON("one"),
    ALL_PERSONS("all")
}
