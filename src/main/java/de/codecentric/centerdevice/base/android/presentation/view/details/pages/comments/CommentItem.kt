/*
 * List entry that wraps one CommentModel so it can be placed in the comment list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

data class CommentItem(
    val model: CommentModel
) : CommentListItem()
