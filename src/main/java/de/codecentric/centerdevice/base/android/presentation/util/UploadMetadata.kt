/*
 * Builds the JSON metadata body for an upload. With a pair given, it holds a document object plus
 * an actions object with an optional destination and tags; without one, it holds only the document
 * object. The outer createWith picks one of the two nested builders based on whether the pair is
 * null.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import org.json.JSONArray
import org.json.JSONObject

class UploadMetadata(private val uploadPair: Pair<Int, String?>? = null) {
    fun createWith(fileName: String, tags: List<String> = emptyList(), size: Long): JSONObject {
        // A null pair selects the version form, which drops any tags passed in.
        return uploadPair
            ?.let { DocumentUploadMetadata(it).createWith(fileName, tags, size) }
            ?: DocumentVersionUploadMetadata().createWith(fileName, size)
    }

    class DocumentUploadMetadata(private val uploadPair: Pair<Int, String?>) {
        fun createWith(fileName: String, tags: List<String>, size: Long): JSONObject =
            JSONObject().accumulate("metadata",
                JSONObject().accumulate("document", JSONObject()
                        .put("filename", fileName)
                        .put("size", size))
                    .accumulate("actions",
                        accumulateTags(
                            accumulateUploadDestination(JSONObject()),
                            "add-tag",
                            tags)))

        private fun accumulateTags(json: JSONObject, nodeKey: String, tags: List<String>): JSONObject {
            // Empty tags add no "add-tag" key, so actions can end up as an empty object.
            if (tags.isEmpty()) return json

            var array = JSONArray()
            for (tag in tags) { array = array.put(tag) }

            return json.put(nodeKey, array)
        }

        private fun accumulateUploadDestination(json: JSONObject): JSONObject {
            // A first value of 9 gives "add-to-collection" and 10 gives "add-to-folder"; any other
            // value yields null, and the destination is left out. The second value is wrapped in a
            // one-element array.
            val nodeKey = mapOf(9 to "add-to-collection", 10 to "add-to-folder")[uploadPair.first]

            return nodeKey
                ?.let { json.put(it, JSONArray().put(uploadPair.second)) }
                ?: json
        }
    }

    class DocumentVersionUploadMetadata {
        fun createWith(fileName: String, size: Long): JSONObject =
            JSONObject().accumulate("metadata",
                JSONObject().accumulate("document", JSONObject()
                    .put("filename", fileName)
                    .put("size", size))
            )
    }
}
