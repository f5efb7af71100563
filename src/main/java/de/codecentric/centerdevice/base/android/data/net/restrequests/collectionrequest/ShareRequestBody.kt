/*
 * Gson body for a share action that lists the user and group strings to share with; both lists
 * default to empty.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

class ShareRequestBody(
        @SerializedName("action") private val action: String = "share",
        @SerializedName("params") private var params: Params = Params())
{
    class Params(
            @SerializedName("users") private val users: List<String> = emptyList(),
            @SerializedName("groups") private val groups: List<String> = emptyList()
    )
}
