/*
 * A tenant variant that is always switchable and keeps no access token. Its toString lists the
 * four identity fields.
 */
package de.codecentric.centerdevice.base.android.domain.model

data class ExpiredTestTenant(override val tenantId: String,
                             override val tenantName: String?,
                             override val userName: String?,
                             override val userId: String?) : TenantDomain(tenantId, tenantName, userName, userId) {
  override fun isSwitchable() = true
  override fun toString() = "ExpiredTestTenant(tenantId=$tenantId, tenantName=$tenantName, userName=$userName, userId=$userId)"

  /**
   * The accessToken argument is dropped, because this type has no field to hold it, so the result
   * equals the receiver.
   */
  override fun copy(accessToken: String): TenantDomain {
    return ExpiredTestTenant(tenantId, tenantName, userName, userId)
  }
}
