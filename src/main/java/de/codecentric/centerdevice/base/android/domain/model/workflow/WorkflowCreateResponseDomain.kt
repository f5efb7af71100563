/*
 * Wraps one id string whose default allows construction without arguments.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

class WorkflowCreateResponseDomain (
    val id: String = ""
)
