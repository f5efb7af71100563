/*
 * Holds the ids of the visible users; the list is null when the key is missing.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.shared

/**
 * Users an item is shared with, e.g. "users": {"visible": ["user-id"]}.
 */
class SharedUsersResponse {
    val visible: List<String>? = null
}
