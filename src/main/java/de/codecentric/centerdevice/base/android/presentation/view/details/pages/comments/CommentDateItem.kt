/*
 * List entry that carries the Date shown by a date row in the comment list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import java.util.Date

data class CommentDateItem(
    val date: Date
) : CommentListItem()
