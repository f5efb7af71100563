/*
 * Requests a token from AuthRepository using the auth code that setData stored earlier. setData
 * must run before the observable is built, because buildUseCaseObservable reads the stored fields.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.token

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository

import io.reactivex.Observable

class AuthorizeUser(
	private val authRepository: AuthRepository,
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread
) : UseCase<String>(threadExecutor, postExecutionThread) {

	/**
	 * These stay null until setData is called. clientId and clientSecret are used only in the null
	 * check below.
	 */
	private var authCode: String? = null
	private var clientId: String? = null
	private var clientSecret: String? = null

	override fun buildUseCaseObservable(): Observable<String> {
		// The error branch is taken only when all three fields are still null, for example before
		// any setData call.
		return if (authCode == null && clientId == null && clientSecret == null) {
			Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
		} else {
			authRepository.getToken(authCode!!)
		}
	}

	fun setData(authCode: String, clientId: String, clientSecret: String) {
		this.authCode = authCode
		this.clientId = clientId
		this.clientSecret = clientSecret
	}
}
