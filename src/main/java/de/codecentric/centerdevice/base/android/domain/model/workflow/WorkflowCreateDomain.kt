/*
 * Holds inputs for creating a workflow on one document version; only users and groups may be null.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

class WorkflowCreateDomain(
    val workflowType: String,
    val documentId: String,
    val documentVersion: Int,
    val users: List<String>?,
    val groups: List<String>?,
    val confirmationMode: String,
    val shareDocumentsWithUsers: Boolean,
    val comment: String,
    val visibility: String
)
