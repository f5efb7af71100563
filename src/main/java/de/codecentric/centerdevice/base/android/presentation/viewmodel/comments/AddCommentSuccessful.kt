/*
 * Success state pairing the placeholder's temporary id with the comment model to show.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

class AddCommentSuccessful(val tempCommentId: String, val comment: CommentModel) : CommentViewStates()
