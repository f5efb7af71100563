/*
 * Turns GetUserList results into UserModel lists held in LiveData, while isLoading from
 * ViewModelExt marks a running request. clearAll disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class UsersViewModel(private val useCase: GetUserList,
                     private val mapper: UserModelMapper)
    : ViewModelExt() {

    private val usersLiveData = MutableLiveData<List<UserModel>>()

    fun getUsersLiveData(): LiveData<List<UserModel>> = usersLiveData

    /**
     * Loads the users of the current tenant; each onNext replaces the list in getUsersLiveData.
     */
    fun getAllUsers(): LiveData<List<UserModel>> {
        // Set to true before the request starts and cleared on completion or error. If the stream
        // never ends, it stays true.
        isLoading.value = true

        useCase.execute(object : DisposableObserver<List<UserDomain>>() {
            override fun onNext(users: List<UserDomain>) {
                // Each emission replaces the whole list, so an empty domain list gives an empty
                // model list.
                usersLiveData.value = mapper.transformList(users)
            }

            override fun onComplete() {
                isLoading.value = false
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                Timber.e(e)
            }
        })

        // This is the same holder that getUsersLiveData returns, so a second call starts another
        // request that feeds the same LiveData.
        return usersLiveData
    }

    override fun clearAll() {
        useCase.dispose()
    }
}
