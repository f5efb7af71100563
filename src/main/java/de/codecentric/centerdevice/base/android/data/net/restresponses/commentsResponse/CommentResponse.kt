/*
 * Holds one decoded comment; the hyphenated date keys map onto camel-case properties through
 * SerializedName, and only id is non-null.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CommentResponse(
        val id: String,
        @SerializedName("edit-date") val editDate: Date?,
        @SerializedName("creation-date") val creationDate: Date?,
        val author: String?,
        val text: String?
)
