/*
 * Gson mapping of a created folder's reply; the JSON key id becomes folderId.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.folder

import com.google.gson.annotations.SerializedName

class CreateFolderResponse(
        @SerializedName("id")
        val folderId: String  = ""
)
