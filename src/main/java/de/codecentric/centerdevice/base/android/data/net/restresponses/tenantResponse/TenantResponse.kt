/*
 * Holds one tenant from the tenants list. Only id is required by the constructor, while name and
 * user stay null when absent. The extensions below classify the tenant by its user's status.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse

/**
 * Tenant JSON mapping for gson: {"id", "name", "user": {...}}.
 */
class TenantResponse(val id: String) {
    var name: String? = null
    var user: TenantUserResponse? = null
}

/**
 * The user of a tenant with status "expired" belongs to a test tenant whose trial has ended.
 */
fun TenantResponse.isExpiredTestTenant(): Boolean = user?.status == "expired"

/**
 * A tenant without user, or whose user is "inactive", can't be used.
 */
fun TenantResponse.isInaccessible(): Boolean = user == null || user?.status == "inactive"

/**
 * True only when a user exists and its status is not "inactive". A user whose status is "expired"
 * or null still counts as accessible.
 */
val TenantResponse.isAccessible: Boolean
    get() = !isInaccessible()
