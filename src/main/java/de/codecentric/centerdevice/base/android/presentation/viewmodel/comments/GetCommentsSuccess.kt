/*
 * Load success state with mapped comments and the id passed as the logged-in user.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

data class GetCommentsSuccess(val loggedInUserId: String, val comments: List<CommentModel>) : GetAllCommentsState()
