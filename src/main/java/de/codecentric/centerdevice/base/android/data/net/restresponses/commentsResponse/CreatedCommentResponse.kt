/*
 * Carries only the nullable id returned for a newly created comment.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse

class CreatedCommentResponse {
    val id: String? = null
}
