/*
 * Holds one user's answer within a workflow. Hyphenated keys map to user id, document version and
 * response date; the document version defaults to 1 and the comment to an empty string.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.workflow

import com.google.gson.annotations.SerializedName

class WorkflowUserResponse (

        @SerializedName("user-id")
        val userId:String? =null,
        @SerializedName("document-version")
        val documentVersion:Int = 1,
        val result: String?=null,
        @SerializedName("response-date")
        val responseDate: String?=null,

        val comment: String=""
)
