/*
 * Loads either all users, or all users and groups, through reactive use cases and maps them to
 * presentation models, and posts a success or error state into one LiveData. The filter on "No
 * data" labels trims the label and ignores case. Each loader sets isLoading before executing and
 * clears it when the stream completes or fails. A selection list is kept apart from the results
 * and is replaced in full on each setSelectedItems call.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver

class SearchUsersOrGroupsViewModel(
        private val usersGroupsUseCase: GetAllUsersAndGroups,
        private val getAllUsersUseCase: GetUserList,
        private val usersMapper: UserModelMapper,
        private val groupsMapper: GroupModelMapper
) : ViewModelExt() {

    // to save selected items while searching
    var selected: List<SelectedUsersOrGroups> = ArrayList()
        private set
    /**
     * Both loaders write to this one instance and both return it, so observers see whatever the
     * last call emitted.
     */
    val userOrGroupsLiveData = MutableLiveData<UsersOrGroupsState>()

    fun getAllUsers(): MutableLiveData<UsersOrGroupsState> {

        // This is cleared only in onComplete or onError, never in onNext, so loading stays on
        // until the stream ends.
        isLoading.value = true
        getAllUsersUseCase.execute(object : DisposableObserver<List<UserDomain>>() {
            override fun onNext(userList: List<UserDomain>) {
                // placeholder entries labelled "No data" are left out
                val user = usersMapper.transformList(userList).filter { !it.label.trim().equals("No data", true) }
                // The users-only path still posts a pair, with an empty group list, so observers
                // handle a single success shape.
                userOrGroupsLiveData.value = UsersOrGroupsStateSuccess(Pair(user, listOf()))
            }

            override fun onComplete() {
                isLoading.value = false
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                // A throwable without a message yields an empty error string.
                userOrGroupsLiveData.value = UsersOrGroupsStateError(e.message
                        ?: "")
            }
        })
        return userOrGroupsLiveData
    }

    fun getAllUsersAndGroups(): MutableLiveData<UsersOrGroupsState> {
        isLoading.value = true
        usersGroupsUseCase.includeUserInSearch(true)
        usersGroupsUseCase.execute(object : DisposableObserver<Pair<List<UserDomain>, List<GroupDomain>>>() {
            override fun onNext(usersToGroupsPair: Pair<List<UserDomain>, List<GroupDomain>>) {
                // placeholder entries labelled "No data" are left out
                val user = usersMapper.transformList(usersToGroupsPair.first).filter { !it.label.trim().equals("No data", true) }
                val groups = groupsMapper.transformList(usersToGroupsPair.second).filter { !it.label.trim().equals("No data", true) }
                userOrGroupsLiveData.value = UsersOrGroupsStateSuccess(Pair(user, groups))
            }

            override fun onComplete() {
                isLoading.value = false
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                userOrGroupsLiveData.value = UsersOrGroupsStateError(e.message
                        ?: "")
            }
        })
        return userOrGroupsLiveData
    }

    fun setSelectedItems(selectedItems: List<WorkflowSearchRecyclerViewModel>) {
        // sortedBy is stable and false sorts before true, so [G1, U1, G2] becomes [U1, G1, G2]:
        // users come first, and the original order is kept within each kind.
        selected = selectedItems.map { SelectedUsersOrGroups(it.uniqueIdentifier, it.label, it.isGroup) }.sortedBy { it.isGroup }.toList()
    }

    override fun clearAll() {
        usersGroupsUseCase.dispose()
    }
}
