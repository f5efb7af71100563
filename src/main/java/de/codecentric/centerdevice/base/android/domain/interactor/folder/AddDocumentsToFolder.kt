/*
 * Adds a list of documents to one folder through the folders repository, returning a Single of
 * strings. Unlike the other use cases here, the input arrives as a Params argument to the build
 * method instead of through a setter, so no state is held between calls.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Single

class AddDocumentsToFolder(threadExecutor: ThreadExecutor,
                           postExecutionThread: PostExecutionThread,
                           private val foldersRepository: FoldersRepository
) : SingleUseCase<List<String>, AddDocumentsToFolder.Params>(threadExecutor,
                                                             postExecutionThread) {

  /**
   * A null params yields a failing Single rather than a thrown exception; the list of strings
   * comes straight from the repository.
   */
  override fun buildUseCaseSingle(params: Params?): Single<List<String>> {
    return if (params != null) {
      foldersRepository.addToFolder(params.folderId, params.documentIds)
    } else (
        Single.error(Exception("document ids cannot be null")))
  }

  /**
   * The private constructor forces creation through from, for example Params.from("f1",
   * listOf("d1", "d2")).
   */
  class Params private constructor(val folderId: String,
                                   val documentIds: List<String>) {
    companion object {

      fun from(folderId: String, documentIds: List<String>): Params {

        return Params(folderId, documentIds)
      }
    }

  }

}
