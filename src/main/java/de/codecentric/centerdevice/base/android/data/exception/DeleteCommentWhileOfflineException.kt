/*
 * CommentException subtype with a non-null message overriding the nullable Throwable one.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DeleteCommentWhileOfflineException(override val message: String) : CommentException(message)
