/*
 * Declares user lookup, either as a full list or filtered by a search term.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.UserDomain

import io.reactivex.Observable
import io.reactivex.Single

interface UsersRepository {

    /**
     * Calls through this interface that omit the flag get enabled users only, because the default
     * is true.
     */
    fun allUsers(enabledOnly: Boolean = true): Observable<List<UserDomain>>

    fun getUsersBySearchTerm(searchTerm: String): Single<List<UserDomain>>
}
