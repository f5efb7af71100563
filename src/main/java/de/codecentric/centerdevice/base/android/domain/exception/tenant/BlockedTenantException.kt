/*
 * A TenantException subtype holding an optional TenantDomain that stays private to the instance.
 */
package de.codecentric.centerdevice.base.android.domain.exception.tenant

import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

class BlockedTenantException(
	message: String,
	private val tenantDomain: TenantDomain? = null
) : TenantException(message)
