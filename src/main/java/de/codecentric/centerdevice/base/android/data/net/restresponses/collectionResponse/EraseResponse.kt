/*
 * Result of erasing content, listing document and folder ids that were not deleted, each empty
 * when its key is absent.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EraseResponse internal constructor(
        @Expose @SerializedName("documents-not-deleted") val documentsNotDeleted: List<String> = emptyList(),
        @Expose @SerializedName("folders-not-deleted") val foldersNotDeleted: List<String> = emptyList()
)
