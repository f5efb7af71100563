package de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse

/**
 * Tenants JSON mapping for gson: {"defaultTenantId": id, "tenants": [...]}.
 */
class TenantsRootResponse(
        val defaultTenantId: String?,
        val tenants: List<TenantResponse>
)
