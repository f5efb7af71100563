/*
 * A TenantDomain that always reports itself as switchable and compares by value over all five
 * fields. copy returns a new ActiveTenant with only the access token replaced and leaves this one
 * unchanged. equals and hashCode use the same fields, so equal tenants hash alike.
 */
package de.codecentric.centerdevice.base.android.domain.model

class ActiveTenant(override val tenantId: String,
                   override val tenantName: String? = null,
                   override val userName: String? = null,
                   override val userId: String? = null,
                   override val accessToken: String? = null): TenantDomain(tenantId, tenantName, userName, userId, accessToken) {

    private val switchable = true

    override fun copy(accessToken: String): TenantDomain {
        return ActiveTenant(this.tenantId, this.tenantName, this.userName, this.userId, accessToken)
    }

    /**
     * Always true, because switchable is a private constant.
     */
    override fun isSwitchable(): Boolean = switchable

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // Other TenantDomain types never equal an ActiveTenant, even with the same fields.
            other is ActiveTenant -> {
                return tenantId == other.tenantId
                        && tenantName == other.tenantName
                        && userName == other.userName
                        && userId == other.userId
                        && accessToken == other.accessToken
            }
            else -> return false
        }
    }

    override fun hashCode(): Int {
        var result = tenantId.hashCode()
        // A null field adds 0, so with all four optional fields null the result is
        // tenantId.hashCode() times 923521 (31^4), wrapping on overflow.
        result = 31 * result + (tenantName?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActiveTenant(tenantId=$tenantId, tenantName=$tenantName, userName=$userName, userId=$userId, accessToken=$accessToken)"
    }

}
