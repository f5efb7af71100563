/*
 * Wraps AuthRepository.isAuthorized as a UseCase that emits a String, and passes the thread
 * executor and post-execution thread straight to the UseCase base. It needs no input, so nothing
 * has to be set before building.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.token

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository

import io.reactivex.Observable

class IsAuthorized(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val authRepository: AuthRepository
) : UseCase<String>(threadExecutor, postExecutionThread) {

	override fun buildUseCaseObservable(): Observable<String> {
		return authRepository.isAuthorized()
	}

}
