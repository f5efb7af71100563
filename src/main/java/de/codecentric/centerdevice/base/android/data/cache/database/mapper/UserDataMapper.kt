/*
 * Maps users between REST responses and cached user rows in both directions, copying one field at
 * a time. List overloads map each element in order. One overload writes a response into an
 * existing row instead of creating a new one.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse

class UserDataMapper {
    fun transform(responses: List<UserResponse>): List<UserDataEntity> {
        return responses.map { transform(it) }
    }

    fun transform(response: UserResponse): UserDataEntity {
        val user = UserDataEntity()
        user.userId = response.id
        user.email = response.email
        user.firstName = response.firstName
        user.lastName = response.lastName
        user.role = response.role
        user.status = response.status
        return user
    }

    /**
     * This function has its own name because the two list overloads would otherwise share one JVM
     * signature after generic erasure.
     */
    fun transformToResponse(entityList: List<UserDataEntity>): List<UserResponse> {
        return entityList.map { transform(it) }
    }

    fun transform(entity: UserDataEntity): UserResponse {
        val response = UserResponse(entity.userId)
        response.email = entity.email
        response.firstName = entity.firstName
        response.lastName = entity.lastName
        response.role = entity.role
        response.status = entity.status
        // The row stores no tenant, so tenantId on the rebuilt response is always null.
        response.tenantId = null
        return response
    }

    /**
     * Overwrites the given row in place and returns that same instance, so any row fields the
     * mapper does not touch keep their stored values.
     */
    fun transform(response: UserResponse, user: UserDataEntity): UserDataEntity {
        user.userId = response.id
        user.email = response.email
        user.firstName = response.firstName
        user.lastName = response.lastName
        user.role = response.role
        user.status = response.status
        return user
    }

}
