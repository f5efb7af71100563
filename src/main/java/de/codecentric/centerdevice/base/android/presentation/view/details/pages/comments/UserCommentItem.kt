/*
 * Wraps a comment whose author matches the adapter's userId, so it gets its own layout.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

data class UserCommentItem(val model: CommentModel) : CommentListItem()
