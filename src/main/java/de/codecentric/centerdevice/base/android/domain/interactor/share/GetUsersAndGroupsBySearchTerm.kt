package de.codecentric.centerdevice.base.android.domain.interactor.share

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetUsersAndGroupsBySearchTerm(
        private val usersRepository: UsersRepository,
        private val groupsRepository: GroupsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<Pair<List<UserDomain>, List<GroupDomain>>>(threadExecutor, postExecutionThread) {

    /**
     * Stays set after use, so later executions reuse the last term until it is replaced.
     */
    private var searchTerm: String? = null

    fun setSearchTerm(searchTerm: String) {
        this.searchTerm = searchTerm
    }

    override fun buildUseCaseObservable(): Observable<Pair<List<UserDomain>, List<GroupDomain>>> {

        // The local copy lets the compiler treat the term as non-null. A missing term throws here,
        // synchronously during build, rather than arriving as an onError.
        val searchTerm = this.searchTerm
                ?: throw IllegalArgumentException("Search term mustn't be null in GetUsersAndGroupsBySearchTerm")

        // Single.zip waits for both searches and emits exactly once, and toObservable adapts it to
        // the Observable the base class expects.
        return Single.zip(usersRepository.getUsersBySearchTerm(searchTerm),
                groupsRepository.getGroupsBySearchTerm(searchTerm),
                BiFunction<List<UserDomain>, List<GroupDomain>, Pair<List<UserDomain>, List<GroupDomain>>> { users, groups -> Pair(users, groups) })
                .toObservable()
    }

    companion object

}
