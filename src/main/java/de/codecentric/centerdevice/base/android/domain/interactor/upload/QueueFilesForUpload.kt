/*
 * Hands a list of DocumentUploadDomain items to UploadRepository.addNewUploads and emits the list
 * the repository returns. The list is stored beforehand with setData, which must run before the
 * observable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.upload

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

import io.reactivex.Observable

class QueueFilesForUpload(
	threadExecutor: ThreadExecutor,
	postExecutionThread: PostExecutionThread,
	private val uploadRepository: UploadRepository
) : UseCase<List<DocumentUploadDomain>>(threadExecutor, postExecutionThread) {

	/**
	 * This is null until setData is called, and it holds a reference to the caller's list rather
	 * than a copy.
	 */
	private var uploadDomains: List<DocumentUploadDomain>? = null

	override fun buildUseCaseObservable(): Observable<List<DocumentUploadDomain>> {
		// An empty list still counts as set and goes to the repository. Only null gives the error.
		return if (uploadDomains == null) {
			Observable.error(IllegalArgumentException("parameters for request are not set!!!"))
		} else {
			uploadRepository.addNewUploads(uploadDomains!!)
		}
	}

	fun setData(documentsDomain: List<DocumentUploadDomain>) {
		this.uploadDomains = documentsDomain
	}
}
