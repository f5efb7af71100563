/*
 * CommentException subtype that exposes message as a non-null String override.
 */
package de.codecentric.centerdevice.base.android.data.exception

class EditCommentServerError(override val message: String) : CommentException(message)
