/*
 * Wraps raw comment text in the request body sent when creating or editing a comment.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.net.restrequests.commentrequest.CommentRequest

class CommentRequestFactory {
    fun create(text: String): CommentRequest = CommentRequest(text)
}
