/*
 * Wraps a reply's list of users; @JvmField exposes it as a plain public field.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse

class UsersRootResponse (
        @JvmField var users: List<UserResponse>? = emptyList()
)
