/*
 * TenantException subtype; its optional TenantDomain defaults to null and is not exposed.
 */
package de.codecentric.centerdevice.base.android.domain.exception.tenant

import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

class TenantNotFoundException(
	message: String,
	private val tenantDomain: TenantDomain? = null
) : TenantException(message)
