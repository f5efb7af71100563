/*
 * Immutable body for creating a folder: name and parent must be given, and collection is optional
 * with a null default.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateFolderRequestBody(@SerializedName("name") val name: String,
                                   @Expose
                                   @SerializedName("collection")
                                   val collection: String? = null,
                                   @SerializedName("parent") val parent: String)
