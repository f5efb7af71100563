/*
 * Result of adding or removing documents, holding the ids listed under "failed-documents".
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults to an empty list when the key is absent.
 */
class AddRemoveResponse internal constructor(@Expose @SerializedName("failed-documents") val documentsNotDeleted: List<String> = emptyList())
