/*
 * Clears the upload history through UploadRepository.clearAllUploadsHistory and emits the Int the
 * repository returns. It takes no input and keeps no state, so it can be built without any setup
 * call.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.upload

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

import io.reactivex.Observable

class ClearUploaded(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val uploadRepository: UploadRepository
) : UseCase<Int>(threadExecutor, postExecutionThread) {

	override fun buildUseCaseObservable(): Observable<Int> {
		return uploadRepository.clearAllUploadsHistory()
	}
}
