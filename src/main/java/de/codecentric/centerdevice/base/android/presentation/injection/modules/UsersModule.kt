/*
 * Supplies the user-list use case, passing the users repository, thread executor and
 * post-execution thread to its constructor in the order the method receives them; each call
 * returns a new instance.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository

class UsersModule {

    fun provideGetUserListUseCase(
            usersRepository: UsersRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): GetUserList {
        return GetUserList(usersRepository, threadExecutor, postExecutionThread)
    }
}
