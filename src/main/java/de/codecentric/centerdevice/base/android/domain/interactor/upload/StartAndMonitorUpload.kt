/*
 * Starts the upload of one DocumentUploadDomain through UploadRepository and emits the
 * StatProgressDomain items from the repository's stream. The item comes from setData, which must
 * run before building, and calling setData again replaces the item for later builds.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.upload

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

import io.reactivex.Observable

class StartAndMonitorUpload(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val uploadRepository: UploadRepository
) : UseCase<StatProgressDomain>(threadExecutor, postExecutionThread) {

	/**
	 * This stays null until setData is called, and buildUseCaseObservable reads it again on every
	 * build.
	 */
	private var documentUploadDomain: DocumentUploadDomain? = null

	override fun buildUseCaseObservable(): Observable<StatProgressDomain> {
		// Without a stored item the result is an error observable, and no repository call is made.
		return if (documentUploadDomain == null) {
			Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
		} else {
			uploadRepository.startAndMonitorUpload(documentUploadDomain!!)
		}
	}

	fun setData(uploadDomain: DocumentUploadDomain) {
		this.documentUploadDomain = uploadDomain
	}
}
