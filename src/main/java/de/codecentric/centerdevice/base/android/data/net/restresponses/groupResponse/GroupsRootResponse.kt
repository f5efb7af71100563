/*
 * Wraps the JSON groups array; it is null when the key is absent.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse

class GroupsRootResponse(
        val groups: List<GroupResponse>? = null
)
