/*
 * Maps the three workflow states to lowercase strings, read through value().
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowStatus(private val status: String) {
    CREATED("created"),
    STARTED("started"),
    COMPLETED("completed");

    fun value() = status
}
