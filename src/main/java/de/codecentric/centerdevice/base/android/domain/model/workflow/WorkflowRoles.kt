/*
 * Maps the two workflow roles to lowercase string values, read through role().
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowRoles(private val role: String) {
    CREATOR("creator"),
    RESPONDER("responder");

    fun role() = role
}
