/*
 * Gson body for an unshare action, shaped like the share body: lists of users and groups, both
 * empty by default.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

class UnShareRequestBody(
        @SerializedName("action") private val action: String = "unshare",
        @SerializedName("params") private var params: Params = Params())
{
    class Params(
            @SerializedName("users") private val users: List<String> = emptyList(),
            @SerializedName("groups") private val groups: List<String> = emptyList()
    )
}
