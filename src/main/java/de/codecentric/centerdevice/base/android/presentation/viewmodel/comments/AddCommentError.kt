/*
 * Failure state for an added comment, keyed by its temporary id.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.annotation.StringRes

class AddCommentError(val tempCommentId: String, @StringRes val errorMessage: Int) : CommentViewStates()
