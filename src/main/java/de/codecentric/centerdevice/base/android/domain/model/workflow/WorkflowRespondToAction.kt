/*
 * Response outcomes; action() returns the stored string, e.g. CONFIRMED gives "confirmed".
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowRespondToAction(private val result: String) {
    REJECTED("rejected"),
    CONFIRMED("confirmed");

    fun action(): String {
        return this.result
    }
}
