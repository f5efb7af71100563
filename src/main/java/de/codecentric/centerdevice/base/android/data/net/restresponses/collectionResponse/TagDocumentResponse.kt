/*
 * Result of tagging documents: ids of documents that failed, empty by default.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.SerializedName

class TagDocumentResponse internal constructor(@SerializedName("failed-documents") @JvmField val failedDocuments: List<String> = emptyList())
