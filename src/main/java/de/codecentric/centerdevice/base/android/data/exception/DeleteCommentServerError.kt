/*
 * CommentException subtype that overrides message so it is never null.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DeleteCommentServerError(override val message: String) : CommentException(message)
