/*
 * Loads one folder's details by id from the folders repository. The id is stored by setData and
 * must be set before the use case is built, otherwise the build step throws.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable

class GetFolder(threadExecutor: ThreadExecutor,
                postExecutionThread: PostExecutionThread,
                private val foldersRepository: FoldersRepository): UseCase<FolderDomain>(threadExecutor, postExecutionThread) {

  /**
   * Null until setData; the value is kept for every later build.
   */
  private var folderId: String? = null

  override fun buildUseCaseObservable(): Observable<FolderDomain> {
    // Copied to a local so the when branch can smart-cast it to a non-null String.
    val id = folderId
    return when (id) {
      null -> throw IllegalArgumentException("Folder id mustn't be null in the GetFolder usecase")
      else -> foldersRepository.getFolderDetailsBy(id)
    }
  }

  fun setData(folderId: String) {
    this.folderId = folderId
  }
}
