/*
 * Turns a user id into a Result that holds that user id and an access token, by asking
 * AuthRepository to swap the token and reshaping the pair it returns. Params carries the input and
 * Result the output.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.token

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.ObservableUseCase
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository

import io.reactivex.Observable

class SwapToken(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val authRepository: AuthRepository) :
	ObservableUseCase<SwapToken.Params, SwapToken.Result>(threadExecutor, postExecutionThread) {

	override fun buildUseCaseObservable(params: Params?): Observable<Result> {
		// A null Params yields an error observable instead of a repository call.
		return if (params == null || params.userId == null) {
			Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
		} else {
			// The pair is read in reverse: its second element becomes Result.userId and its first
			// element becomes Result.accessToken.
			authRepository.swapTokenForUserId(params.userId).map { Result(it.second, it.first) }
		}
	}

	data class Params(
		private val tenantDomain: TenantDomain,
		val userId: String
	)

	data class Result(val userId: String, val accessToken: String)
}
