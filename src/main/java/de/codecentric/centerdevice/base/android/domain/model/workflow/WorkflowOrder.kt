/*
 * Sort direction; order() returns its lowercase string, e.g. DESC gives "desc".
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowOrder(private val order: String) {
    ASC("asc"),
    DESC("desc");

    fun order(): String {
        return this.order
    }
}
