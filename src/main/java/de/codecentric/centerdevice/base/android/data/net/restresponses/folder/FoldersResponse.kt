/*
 * Wraps a JSON list of folders; an absent key gives an empty list.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.folder

class FoldersResponse(
        val folders: List<FolderResponse>? = emptyList()
)
