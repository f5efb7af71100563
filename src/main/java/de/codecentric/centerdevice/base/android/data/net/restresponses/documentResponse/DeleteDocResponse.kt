/*
 * Decodes the failed-documents key into a list of strings for documents that were not deleted.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

import com.google.gson.annotations.SerializedName

class DeleteDocResponse(
        @SerializedName("failed-documents")
        val notDeletedDocuments: List<String> = mutableListOf()
)
