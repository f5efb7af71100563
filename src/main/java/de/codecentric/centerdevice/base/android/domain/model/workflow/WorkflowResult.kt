/*
 * Maps the two workflow outcomes to lowercase string values, read through result().
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowResult(private val result: String) {
    REJECTED("rejected"),
    CONFIRMED("confirmed");

    fun result() = result
}
