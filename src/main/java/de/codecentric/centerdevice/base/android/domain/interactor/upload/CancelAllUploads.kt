/*
 * Exposes UploadRepository.cancelAll as a CompletableUseCase. Completion or error comes straight
 * from the repository's Completable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.upload

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

import io.reactivex.Completable

class CancelAllUploads(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val uploadRepository: UploadRepository
) : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

	/**
	 * parameters is not read, so any value, including null, leads to the same repository call.
	 */
	override fun buildUseCaseObservable(parameters: Void?): Completable {
		return uploadRepository.cancelAll()
	}
}
