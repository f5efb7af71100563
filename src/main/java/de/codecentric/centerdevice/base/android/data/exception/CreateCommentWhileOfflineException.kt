/*
 * CommentException subtype whose message property is narrowed to a non-null String.
 */
package de.codecentric.centerdevice.base.android.data.exception

class CreateCommentWhileOfflineException(override val message: String) : CommentException(message)
