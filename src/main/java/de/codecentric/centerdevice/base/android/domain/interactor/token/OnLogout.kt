/*
 * Runs CoreSetupRepository.deleteDataAndDatabases as a UseCase that emits a Boolean. It takes no
 * input and holds no state, so each build of the observable simply calls the repository again.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.token

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository

import io.reactivex.Observable

class OnLogout(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val setupRepository: CoreSetupRepository
) : UseCase<Boolean>(threadExecutor, postExecutionThread) {

	override fun buildUseCaseObservable(): Observable<Boolean> {
		return setupRepository.deleteDataAndDatabases()
	}
}
