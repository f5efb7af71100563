/*
 * Edit success state with the comment as it should now appear.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

class EditCommentSuccessful(val editedComment: CommentModel) : CommentViewStates()
