/*
 * Cancels one upload through UploadRepository, identified by a String stored with setData, and
 * emits whatever String the repository returns. setData must be called before the Single is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.upload

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

import io.reactivex.Single

class CancelUpload(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val uploadRepository: UploadRepository
) : SingleUseCase<String, String>(threadExecutor, postExecutionThread) {

	private var uploadDomain: String? = null

	fun setData(uploadDomain: String) {
		this.uploadDomain = uploadDomain
	}

	/**
	 * The parameters argument is not read. Only the field set by setData decides the outcome, and
	 * an unset field gives an error Single.
	 */
	override fun buildUseCaseSingle(parameters: String?): Single<String> {
		return if (uploadDomain == null) {
			Single.error(IllegalArgumentException("invalid parameters for request!!!"))
		} else {
			uploadRepository.cancelUpload(uploadDomain!!)
		}
	}
}
