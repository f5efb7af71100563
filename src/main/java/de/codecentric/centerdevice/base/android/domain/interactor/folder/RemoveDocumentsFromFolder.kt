/*
 * Removes a list of documents from one folder through the folders repository and emits a Single
 * holding the list of strings the repository returns. Input comes as Params, which can only be
 * built through Params.from because its constructor is private.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Single

/**
 * This class is the link between the features layer and the domain layer (meaning it's an implementation of UseCase)
 * that removes documents from a folder
 */
class RemoveDocumentsFromFolder
constructor(
		threadExecutor: ThreadExecutor,
		postExecutionThread: PostExecutionThread,
		private val foldersRepository: FoldersRepository) : SingleUseCase<List<String>, RemoveDocumentsFromFolder.Params>(threadExecutor, postExecutionThread) {

	override fun buildUseCaseSingle(params: Params?): Single<List<String>> {
		// A null params skips the repository and yields a Single error instead of throwing from
		// the builder.
		return params?.let { foldersRepository.removeFromFolder(it.folderId, it.documentIds, it.removeFromCollection) }
				?: return Single.error(Exception("document ids cannot be null"))
	}

	// removeFromCollection is passed to the repository unchanged.
	class Params private constructor(val folderId: String, val documentIds: List<String>, val removeFromCollection: Boolean) {
		companion object {
			fun from(folderId: String, documentIds: List<String>, removeFromCollection: Boolean): Params {
				return Params(folderId, documentIds, removeFromCollection)
			}
		}
	}
}
