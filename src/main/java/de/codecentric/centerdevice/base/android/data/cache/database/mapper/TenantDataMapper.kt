/*
 * Converts between the cached tenant row, which keeps tenant and user fields flat in one entity,
 * and the nested tenant REST response that holds a separate user object. Reading rebuilds the
 * nested response from the flat columns. Writing flattens each response and copies user fields
 * only when a user is present.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantUserResponse

class TenantDataMapper {

    fun transform(entity: TenantDataEntity): TenantResponse {
        val response = TenantResponse(entity.tenantId)
        // The user part is built from the same row's user columns, so the returned tenant always
        // carries a user object, even if those columns are empty.
        response.user = transformToUser(entity)
        response.name = entity.name

        return response
    }

    fun transformToUser(entity: TenantDataEntity): TenantUserResponse {
        val response = TenantUserResponse(entity.userId)
        response.email = entity.userEmail
        response.first_name = entity.userFirstName
        response.last_name = entity.userLastName
        response.status = entity.userStatus
        response.role = entity.userRole
        return response
    }

    fun transform(responses: Collection<TenantResponse>): List<TenantDataEntity> {
        return responses.map { transformToTenant(it) }
    }

    fun transformToTenant(response: TenantResponse): TenantDataEntity {
        val entity = TenantDataEntity()

        entity.tenantId = response.id
        entity.name = response.name
        // A response without a user leaves every user column null through the safe calls instead
        // of failing.
        entity.userId = response.user?.id
        entity.userEmail = response.user?.email
        entity.userFirstName = response.user?.first_name
        entity.userLastName = response.user?.last_name
        entity.userRole = response.user?.role
        entity.userStatus = response.user?.status

        return entity
    }
}
