/*
 * Unshares a folder by handing a stored request to the folders repository and returning the
 * repository's unshare status stream. setData must be called before the observable is built. The
 * request stays in the field, so each later build sends the same request until setData replaces
 * it.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import io.reactivex.Observable

class UnShareFolder(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val foldersRepository: FoldersRepository
): UseCase<FolderUnShareStatus>(threadExecutor, postExecutionThread) {
    private var unShareRequest: UnShareFolderDomainRequest? = null

    override fun buildUseCaseObservable(): Observable<FolderUnShareStatus> {
        // Without setData the request is still null, so the build throws IllegalArgumentException
        // instead of calling the repository.
        val data = unShareRequest ?: throw IllegalArgumentException(
            "Folder unshare request mustn't be null in the GetFolder usecase"
        )
        return foldersRepository.unShareFolder(data)
    }

    fun setData(unShareRequest: UnShareFolderDomainRequest){
        this.unShareRequest = unShareRequest
    }
}
