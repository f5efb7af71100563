/*
 * Edit failure state holding the pre-edit model to restore and a message resource.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.annotation.StringRes

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

class EditCommentError(val oldCommentModel: CommentModel, @StringRes val errorMessage: Int) : CommentViewStates()
