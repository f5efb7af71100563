/*
 * One comment with its text, created and edited dates, and author id and names. Only commentId is
 * required and fixed.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

class CommentDomain(
        val commentId: String,
        var content: String? = null,
        var dateCreated: Date? = null,
        var dateEdited: Date? = null,
        var userId: String? = null,
        var userLastName: String? = null,
        var userFirstName: String? = null
)
