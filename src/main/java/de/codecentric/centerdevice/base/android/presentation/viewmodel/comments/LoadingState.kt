/*
 * Marker state that DeleteCommentViewModel publishes before its request settles.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

class LoadingState : CommentViewStates()
