/*
 * Deletes one folder by id through the delete-folder repository and returns that call's String
 * stream. The id must be set with setData first.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository

import io.reactivex.Observable

class DeleteFolder(private val deleteFolderRepository: DeleteFolderRepository,
                   threadExecutor: ThreadExecutor,
                   postExecutionThread: PostExecutionThread):
    UseCase<String>(threadExecutor, postExecutionThread) {
  /**
   * Starts as an empty string, which serves as the unset marker; calling setData with an empty
   * string counts as unset too.
   */
  private var folderId: String = ""

  override fun buildUseCaseObservable(): Observable<String> {
    // Thrown from the build method itself, before any Observable exists.
    if (folderId.isEmpty()) {
      throw IllegalArgumentException("Argument in EraseFolder class mustn't be empty.")
    }
    return deleteFolderRepository.deleteFolder(folderId)
  }

  fun setData(folderId: String) {
    this.folderId = folderId
  }
}
