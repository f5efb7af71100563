/*
 * Request body answering a workflow step: a top-level action plus a nested Params object that Gson
 * serializes as a JSON object.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.workflow

import com.google.gson.annotations.SerializedName

class WorklowCreateResponseRequest(private val action: String, private val params: Params) {

    class Params(private val result: String, @SerializedName("document-version")
    private val documentVersion: Int, private val comment: String)
}
