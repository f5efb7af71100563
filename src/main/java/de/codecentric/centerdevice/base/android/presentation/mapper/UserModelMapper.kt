/*
 * Maps domain users to UserModel objects, putting the user id in the constructor and copying the
 * email and names afterwards.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

class UserModelMapper {

    /**
     * Null or empty input gives a new empty mutable list; otherwise there is one model per user,
     * in order.
     */
    fun transformList(response: List<UserDomain>?): List<UserModel> {
        response?.let {
            if (it.isNotEmpty()) {
                return response.map { transform(it) }
            }
        }
        return mutableListOf()
    }

    fun transform(userDomain: UserDomain): UserModel {
        return UserModel(userId = userDomain.userId).apply {
            email = userDomain.email
            firstName = userDomain.firstName
            lastName = userDomain.lastName
        }
    }
}
