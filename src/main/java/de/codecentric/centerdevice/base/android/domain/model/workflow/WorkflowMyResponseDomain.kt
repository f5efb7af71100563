/*
 * Holds four nullable fields defaulting to null; data class gives value equality.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

data class WorkflowMyResponseDomain (
    val documentVersion: Int? = null,
    val result: String? = null,
    val responseDate: String? = null,
    val comment: String? = null
)
