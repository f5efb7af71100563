/*
 * Wraps the full user list from UsersRepository as a use case that emits List<UserDomain>, with no
 * parameters and no state of its own.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.user

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository

import io.reactivex.Observable

class GetUserList(private val usersRepository: UsersRepository,
                  threadExecutor: ThreadExecutor,
                  postExecutionThread: PostExecutionThread): UseCase<List<UserDomain>>(threadExecutor, postExecutionThread) {

  /**
   * Delegates to allUsers(), so every emission, error and completion comes from the repository
   * unchanged. GetWorkflows uses the same call but takes only its first emission.
   */
  override fun buildUseCaseObservable(): Observable<List<UserDomain>> {
    return usersRepository.allUsers()
  }
}
