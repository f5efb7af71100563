/*
 * Holds the known tenants and the selected tenant's id, and getTenantOrNull returns the first
 * tenant with a matching id, or null.
 */
package de.codecentric.centerdevice.base.android.domain.model

data class AllTenantsDomain(val tenantDomainList: List<TenantDomain> = listOf(),
                            val selectedTenantId: String? = null)

fun AllTenantsDomain.getTenantOrNull(tenantId: String): TenantDomain? {
    tenantDomainList.forEach {tenantDomain ->
        if (tenantDomain.tenantId == tenantId) {
            return tenantDomain
        }
    }
    return null
}
