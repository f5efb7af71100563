/*
 * Erases one folder by id through the delete-folder repository, reporting a FolderDeletionStatus
 * stream; it mirrors the delete use case but calls a different repository method with a different
 * result type. setData must run before building.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository

import io.reactivex.Observable

/**
 * Wrapper for erase folder operation call.
 */
class EraseFolder(private val deleteFolderRepository: DeleteFolderRepository,
                  threadExecutor: ThreadExecutor,
                  postExecutionThread: PostExecutionThread): UseCase<FolderDeletionStatus>(threadExecutor, postExecutionThread) {
  /**
   * An empty string means unset; passing an empty id to setData leaves it unset.
   */
  private var folderId: String = ""

  override fun buildUseCaseObservable(): Observable<FolderDeletionStatus> {
    // Rejects the empty id by throwing at build time instead of returning an error Observable.
    if (folderId.isEmpty()) {
      throw IllegalArgumentException("Argument in EraseFolder class mustn't be empty.")
    }
    return deleteFolderRepository.eraseFolder(folderId)
  }

  fun setData(folderId: String) {
    this.folderId = folderId
  }
}
