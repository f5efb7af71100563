/*
 * Data exception whose default message also feeds Exception; equality depends only on the message.
 */
package de.codecentric.centerdevice.base.android.domain.exception

data class WorkflowNotEnabledException(
	override val message: String = "Workflow not enabled for this tenant"
) :
	Exception(message)
