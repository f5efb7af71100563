/*
 * Builds Gson bodies that add or remove tags, pairing an action name with params that hold the
 * tags and an optional list of documents.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

data class TagDocumentRequestBody(@SerializedName("action") private val action: String,
                                  @SerializedName("params") private val params: Params) {

    companion object {

        /**
         * Leaving documents out makes it null in the params; the two factories differ only in the
         * action name, remove-tag or add-tag.
         */
        fun createRemoveTagsRequestBody(tags: List<String>, documents: List<String>? = null): TagDocumentRequestBody = TagDocumentRequestBody("remove-tag", Params.paramsOf(tags, documents))

        fun createAddTagsRequestBody(tags: List<String>, documents: List<String>? = null): TagDocumentRequestBody = TagDocumentRequestBody("add-tag", Params.paramsOf(tags, documents))
    }

    class Params private constructor(@SerializedName("tags") private val tags: List<String>,
                                    @SerializedName("documents") private val documents: List<String>?) {

        companion object {
            /**
             * The Params constructor is private, so this is the only way to build the params from
             * outside.
             */
            fun paramsOf(tags: List<String>, documents: List<String>?) = Params(tags, documents)
        }
    }
}
