/*
 * Loads all groups through a use case and exposes them as LiveData of success or error states.
 * getAllGroups sets the inherited loading flag and maps each emitted domain list to models. It
 * clears the flag on completion or error, and clearAll disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver

class GroupsViewModel(private val useCase: GetAllGroups,
                      private val mapper: GroupModelMapper)
    : ViewModelExt() {

    val groupsLiveData = MutableLiveData<GetAllGroupsState>()

    /**
     * JvmName avoids a JVM signature clash with the getter that the property of the same name
     * generates.
     */
    @JvmName("groupsLiveDataValue")
    fun getGroupsLiveData(): LiveData<GetAllGroupsState> = groupsLiveData

    fun getAllGroups(): LiveData<GetAllGroupsState> {
        isLoading().value = true

        useCase.execute(object : DisposableObserver<List<GroupDomain>>() {
            override fun onNext(groups: List<GroupDomain>) {
                // Each emission replaces the previous state, so a stream with several emissions
                // leaves only the latest list.
                groupsLiveData.value = GetAllGroupsSuccess(mapper.transformList(groups))
            }

            override fun onComplete() {
                isLoading().value = false
            }

            override fun onError(e: Throwable) {
                isLoading().value = false
                groupsLiveData.value = GetAllGroupsError(e.message ?: "")
            }
        })

        return groupsLiveData
    }

    override fun clearAll() {
        useCase.dispose()
    }


}
