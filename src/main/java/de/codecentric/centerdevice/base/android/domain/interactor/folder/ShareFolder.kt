/*
 * Shares a folder by handing a stored request to the folders repository and returning the
 * repository's share status stream. setData must be called before the observable is built. The
 * request stays in the field, so later builds reuse it until setData replaces it.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import io.reactivex.Observable

class ShareFolder(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val foldersRepository: FoldersRepository
): UseCase<FolderShareStatus>(threadExecutor, postExecutionThread) {
    private var shareRequest: ShareFolderDomainRequest? = null

    override fun buildUseCaseObservable(): Observable<FolderShareStatus> {
        // Without setData the request is still null, so the build throws IllegalArgumentException
        // instead of calling the repository.
        val data = shareRequest ?: throw IllegalArgumentException(
            "Folder share request mustn't be null in the GetFolder usecase"
        )
        return foldersRepository.shareFolder(data)
    }

    fun setData(shareRequest: ShareFolderDomainRequest){
        this.shareRequest = shareRequest
    }
}
