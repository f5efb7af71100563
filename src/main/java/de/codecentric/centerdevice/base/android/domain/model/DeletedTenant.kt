package de.codecentric.centerdevice.base.android.domain.model

/**
 * Domain object for a tenant that has since been deleted from the system.
 */
class DeletedTenant : TenantDomain {
    override fun isSwitchable(): Boolean = false

    constructor(tenantId: String, tenantName: String = "") : super(tenantId, tenantName) {}

    /**
     * The access token is ignored; the copy keeps only the tenant id and name.
     */
    override fun copy(accessToken: String): TenantDomain {
        return DeletedTenant(tenantId, tenantName ?: "")
    }
}
