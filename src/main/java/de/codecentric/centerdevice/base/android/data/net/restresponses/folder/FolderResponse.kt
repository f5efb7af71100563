/*
 * Gson mapping of one folder record, with its place in the hierarchy plus the users and groups it
 * is shared with. Only id is non-null, and it stays empty when the JSON omits it.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.folder

import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedGroupsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedUsersResponse

class FolderResponse {
    val users: SharedUsersResponse? = null
    val collection: String? = null
    val groups: SharedGroupsResponse? = null
    val parent: String? = null
    val link: String? = null
    val name: String? = null
    val id: String = ""
    val path: List<String>? = null
}
