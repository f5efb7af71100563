/*
 * The fields use the JSON's snake_case keys directly, and fullName joins the name parts.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse

/**
 * The signed-in user within a tenant: {"id", "email", "first_name", "last_name", "status", "role"}.
 */
class TenantUserResponse(val id: String?) {
    var email: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var status: String? = null
    var role: String? = null
}

/**
 * listOfNotNull drops the missing parts. First "A" with last null gives "A", and both null give
 * "". An empty first name is kept, so "" and "B" give " B".
 */
val TenantUserResponse.fullName: String
    get() = listOfNotNull(first_name, last_name).joinToString(" ")
