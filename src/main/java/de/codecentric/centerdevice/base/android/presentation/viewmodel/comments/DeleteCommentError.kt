/*
 * Delete failure state holding only a string resource id to show.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.annotation.StringRes

class DeleteCommentError(@StringRes val errorMessage: Int) : CommentViewStates()
