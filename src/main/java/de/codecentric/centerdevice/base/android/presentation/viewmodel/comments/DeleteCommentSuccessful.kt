/*
 * Delete success state naming the removed comment for the view.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

class DeleteCommentSuccessful(private val documentId: String, val commentId: String) : CommentViewStates()
