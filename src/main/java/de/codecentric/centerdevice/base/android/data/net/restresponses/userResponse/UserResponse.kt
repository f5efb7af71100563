/*
 * Only id comes through the constructor. The other six fields are nullable and stay null when the
 * JSON omits them.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse

/**
 * User JSON mapping for gson.
 */
class UserResponse(val id: String) {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var role: String? = null
    var status: String? = null
    var tenantId: String? = null
}
