/*
 * Wraps a single folder name, serialized under the key name.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest

import com.google.gson.annotations.SerializedName

data class FolderBody(@SerializedName("name") val name : String)
