/*
 * Builds the user and group lists for sharing by zipping three repository streams: all users, all
 * groups and the current active user's id. The combiner drops the current user from the user list
 * unless includeUserInSearch(true) was called. The groups pass through unchanged, and the result
 * is emitted as a (users, groups) pair through the UseCase base class.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.share

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository

import io.reactivex.Observable
import io.reactivex.functions.Function3

class GetAllUsersAndGroups(private val usersRepository: UsersRepository,
                           private val groupsRepository: GroupsRepository,
                           private val tenantsRepository: TenantsRepository,
                           threadExecutor: ThreadExecutor,
                           postExecutionThread: PostExecutionThread) : UseCase<Pair<List<UserDomain>, List<GroupDomain>>>(threadExecutor, postExecutionThread) {

    /**
     * Read inside the zip combiner at emission time, not when the observable is built, so a change
     * before the sources emit still takes effect.
     */
    private var includeUser = false

    override fun buildUseCaseObservable(): Observable<Pair<List<UserDomain>, List<GroupDomain>>> {
        // zip pairs the n-th emission of each source, so one result is produced per matching
        // triple, and it completes as soon as any source completes.
        return Observable.zip(usersRepository.allUsers(false),
                groupsRepository.allGroups(),
                tenantsRepository.getCurrentActiveUserId(),
                Function3<List<UserDomain>, List<GroupDomain>, String, Pair<List<UserDomain>, List<GroupDomain>>> { users, groups, user ->
                    val result = if (includeUser) users else users.filter { it.userId != user }
                    result to groups
                })
    }

    fun includeUserInSearch(includeUser: Boolean) {
        this.includeUser = includeUser
    }

}
