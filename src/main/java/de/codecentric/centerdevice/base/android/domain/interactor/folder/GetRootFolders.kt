package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

/**
 * This class is the link between the features layer and the domain layer (meaning it's an implementation of UseCase)
 * that fetches all root folder (on folders or collection)
 */
class GetRootFolders constructor(
		threadExecutor: ThreadExecutor,
		postExecutionThread: PostExecutionThread,
		private val foldersRepository: FoldersRepository
) : UseCase<List<FolderDomain>>(threadExecutor, postExecutionThread) {

	/**
	 * Needs no parameters, so it can run without any setup call. Each build asks the repository
	 * for shared folders.
	 */
	override fun buildUseCaseObservable(): Observable<List<FolderDomain>> {
		return foldersRepository.getSharedFolders()
	}
}
