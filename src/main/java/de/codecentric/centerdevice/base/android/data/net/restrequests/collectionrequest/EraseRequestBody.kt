/*
 * Gson body whose action defaults to erase, with params that set only-owned-documents to true
 * unless another Params is passed.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

class EraseRequestBody(
        @SerializedName("action") private val action: String = "erase",
        @SerializedName("params") private val params: Params = Params()
) {

    class Params(
        @SerializedName("only-owned-documents") private val onlyOwnerDocuments: Boolean = true
    )
}
