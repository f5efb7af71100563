/*
 * Holds the ids of the visible groups; the list is null when the key is missing.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.shared

/**
 * Groups an item is shared with, e.g. "groups": {"visible": ["group-id"]}.
 */
class SharedGroupsResponse {
    val visible: List<String>? = null
}
