/*
 * Creates a folder through the folders repository from a name, a collection id and a parent id.
 * All three are stored together by setData and must be set before the use case is built; if any is
 * still null, the build step throws instead of returning an error stream.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

class CreateFolder(private val foldersRepository: FoldersRepository,
                   threadExecutor: ThreadExecutor,
                   postExecutionThread: PostExecutionThread)
  : UseCase<FolderDomain>(threadExecutor, postExecutionThread) {

  /**
   * These three stay null until setData assigns them all at once, so they are either all set or
   * all unset.
   */
  private var folderName: String? = null
  private var collectionId: String? = null
  private var parentId: String? = null

  override fun buildUseCaseObservable(): Observable<FolderDomain> {
    // Local copies let the combined null check smart-cast the mutable fields to non-null Strings.
    val folderName = this.folderName
    val collectionId = this.collectionId
    val parentId = this.parentId
    if (parentId != null && folderName != null && collectionId != null) {
      return foldersRepository.createFolder(folderName, collectionId, parentId)
    } else {
      // This is programming error - parameters shouldn't be null :(
      throw IllegalArgumentException("Arguments mustn't be null in CreateFolder usecase.")
    }
  }

  fun setData(folderName: String, collectionId: String, parentId: String) {
    this.folderName = folderName
    this.collectionId = collectionId
    this.parentId = parentId
  }
}
