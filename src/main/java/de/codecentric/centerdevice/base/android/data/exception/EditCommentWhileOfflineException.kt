/*
 * CommentException subtype whose message property is overridden as a non-null String.
 */
package de.codecentric.centerdevice.base.android.data.exception

class EditCommentWhileOfflineException(override val message: String) : CommentException(message)
