/*
 * Renames a folder through the folders repository. Callers store the folder id and new name with
 * setData, and buildUseCaseObservable reads them later to build the repository call. Both fields
 * start null, so setData has to run before the observable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import io.reactivex.Observable

class RenameFolder(
    private val foldersRepository: FoldersRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): UseCase<Pair<String, String>>(threadExecutor, postExecutionThread) {

    private var folderId: String? = null
    private var newFolderName: String? = null

    override fun buildUseCaseObservable(): Observable<Pair<String, String>> {
        // The check covers both values at once. If setData was never called, require throws
        // IllegalArgumentException with this message before the repository is reached, which is
        // why the !! on the next line can follow it.
        require(folderId != null && newFolderName != null) {"Arguments mustn't be null in RenameFolder usecase."}
        return foldersRepository.renameFolder(folderId!!, newFolderName!!)
    }

    fun setData(folderId: String, newFolderName: String){
        this.folderId = folderId
        this.newFolderName = newFolderName
    }
}
