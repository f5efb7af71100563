/*
 * Top-level wrapper that carries a list of CommentResponse entries under the comments key.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse

class CommentsRootResponse(val comments: List<CommentResponse> = listOf())
