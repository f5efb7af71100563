/*
 * Converts user REST responses into UserDomain models. The list method sends each element through
 * the single-item method and keeps only the non-null results, so a null or unusable entry is
 * dropped rather than failing the whole list.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse
import de.codecentric.centerdevice.base.android.domain.model.UserDomain

class UserDomainMapper {
    /**
     * Returns a new list with the input's order kept. An empty input gives an empty list, and null
     * results are skipped, so the output can be shorter than the input.
     */
    fun transformUsersResponse(responses: List<UserResponse>): List<UserDomain> {
        val userDomainList: MutableList<UserDomain> = ArrayList(responses.size)

        for (userResponse in responses) {

            val userDomainModel: UserDomain? = transformUserResponse(userResponse)

            if (userDomainModel != null) {
                userDomainList.add(userDomainModel)
            }
        }
        return userDomainList
    }

    /**
     * A null response gives null. Otherwise the id goes to the constructor and the other six
     * fields are copied as they are, without any checks.
     */
    fun transformUserResponse(userResponse: UserResponse?): UserDomain? {

        if (userResponse != null) {
            val user: UserDomain = UserDomain(userResponse.id)

            user.firstName = userResponse.firstName
            user.lastName = userResponse.lastName
            user.email = userResponse.email
            user.tenantId = userResponse.tenantId
            user.status = userResponse.status
            user.role = userResponse.role

            return user
        }

        return null
    }
}
