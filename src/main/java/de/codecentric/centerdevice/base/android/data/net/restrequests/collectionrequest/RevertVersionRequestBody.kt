/*
 * Gson body that asks to revert to a version; with the constructor private, callers build it
 * through create, which keeps the default revert action.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

data class RevertVersionRequestBody private constructor(
        @SerializedName("action") private val action: String = "revert",
        @SerializedName("params") private val params: Params = Params()
) {

    companion object {
        fun create(version: Int) = RevertVersionRequestBody(params = Params(version))
    }

    data class Params(
            @SerializedName("version") private val version: Int = 0
    )
}
