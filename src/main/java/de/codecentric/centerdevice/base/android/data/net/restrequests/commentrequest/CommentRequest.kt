/*
 * Carries one nullable, mutable comment text; constructing it without arguments leaves the text
 * null.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.commentrequest

class CommentRequest constructor(var text: String? = null)
