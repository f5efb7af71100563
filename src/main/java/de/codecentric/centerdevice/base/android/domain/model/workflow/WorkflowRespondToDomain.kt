/*
 * Pairs an action name with nested Params holding result, document version and comment.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

class WorkflowRespondToDomain (
    val action: String,
    val params: Params
) {
    class Params (
        val result: String,
        val documentVersion: Int,
        val comment: String
    )
}
