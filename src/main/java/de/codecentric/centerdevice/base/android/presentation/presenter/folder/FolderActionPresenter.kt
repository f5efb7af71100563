/*
 * Runs the create, rename, delete and erase folder use cases and sends each outcome to every
 * attached view. Views register in a shared list. Each action checks that at least one view is
 * attached, shows loading on all of them, passes its input through setData and executes the use
 * case with a matching inner observer. The observers read the same list when results arrive, so
 * views attached or detached in the meantime are included or skipped. Removing the last view
 * disposes all four use cases.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.DeleteFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.EraseFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RenameFolder
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.AllFolderContentDeleted
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.OnlyOwnedFolderContentDeleted
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction

import timber.log.Timber

/**
 * Presenter that creates, renames, deletes and erases folders and reports the results
 * to all attached views.
 *
 * @property createFolder use case to create a folder with name
 */
class FolderActionPresenter(private val createFolder: CreateFolder,
                            private val renameFolder: RenameFolder,
                            private val deleteFolder: DeleteFolder,
                            private val eraseFolder: EraseFolder,
                            private val folderMapper: FolderModelMapper) {

  /**
   * Holds the attached views. add does not check for duplicates, and remove drops only one
   * occurrence of the view.
   */
  private var folderActionView: MutableList<FolderActionView> = mutableListOf()

  /**
   * Connect a view to the presenter
   */
  fun attachView(view: FolderActionView) {
    folderActionView.add(view)
  }

  /**
   * Disconnect a view from the presenter
   */
  fun detachView(view: FolderActionView) {
    // Detaching while no view is attached throws IllegalArgumentException instead of doing
    // nothing.
    assertNotEmpty(folderActionView)
    folderActionView.remove(view)
    // In an ideal world, there must be no reference for the view after detachView is called
    if (folderActionView.isEmpty()) {
      // Disposal happens only once the list is empty, so a running request keeps reporting to the
      // views that remain.
      createFolder.dispose()
      renameFolder.dispose()
      deleteFolder.dispose()
      eraseFolder.dispose()
    }
  }

  /**
   * Create folder with given name (FolderDomain)
   */
  fun createFolder(folderName: String, collectionId: String = "", parentId: String = "none") {
    // Precondition: at least one view is attached, otherwise IllegalArgumentException is thrown
    // before the use case is touched.
    assertNotEmpty(folderActionView)
    folderActionView.forEach { it.showLoading() }
    // The input is handed over before execute is called; every action here follows that order.
    createFolder.setData(folderName, collectionId, parentId)
    createFolder.execute(CreateFolderObserver())
  }

  /**
   * Rename folder with given newFolderName (pair of folder id & folder name)
   */
  fun renameFolder(folderId: String, newFolderName: String) {
    assertNotEmpty(folderActionView)
    folderActionView.forEach { it.showLoading() }
    renameFolder.setData(folderId, newFolderName)
    renameFolder.execute(RenameFolderObserver())
  }

  /**
   * Delete folder with given folderId (id)
   */
  fun deleteFolder(folderId: String, deleteAction: DeleteAction) {
    // DELETE routes to deleteFolder and ERASE to eraseFolder. Each then runs the same sequence of
    // assert, loading, setData and execute.
    when (deleteAction) {
      is DeleteAction.DELETE -> deleteFolder(folderId)
      is DeleteAction.ERASE -> eraseFolder(folderId)
    }
  }

  /**
   * Erase folder with given folderId (id)
   */
  private fun eraseFolder(folderId: String) {
    assertNotEmpty(folderActionView)
    folderActionView.forEach { it.showLoading() }
    eraseFolder.setData(folderId)
    eraseFolder.execute(EraseFolderObserver())
  }

  /**
   * Delete folder with given folderId (id)
   */
  private fun deleteFolder(folderId: String) {
    assertNotEmpty(folderActionView)
    folderActionView.forEach { it.showLoading() }
    deleteFolder.setData(folderId)
    deleteFolder.execute(DeleteFolderObserver())
  }

  private fun assertNotEmpty(list: List<FolderActionView>) {
    // Thrown from every action, and from detachView, when no view is attached.
    if (list.isEmpty()) throw IllegalArgumentException("View not initialized in FolderActionPresenter.")
  }

  private inner class CreateFolderObserver : DefaultObserver<FolderDomain>() {
    /**
     * The FolderDomain is mapped to a FolderModel once, and that same instance is delivered to
     * every view.
     */
    override fun onNext(result: FolderDomain) {
      val folderModel = folderMapper.transform(result)
      folderActionView.forEach { it.onFolderCreated(folderModel) }
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      // The message is built once from the first attached view's appContext, and then every view
      // hides loading and shows it.
      val errorMessage = ErrorMessageFactory.create(folderActionView.first().appContext, exception as Exception)
      folderActionView.forEach {
        it.hideLoading()
        it.showError(errorMessage)
      }
    }

    override fun onComplete() {
      // Loading is hidden here and also in onError, because completion does not follow an error in
      // an RxJava observer.
      folderActionView.forEach { it.hideLoading() }
    }
  }

  private inner class DeleteFolderObserver : DefaultObserver<String>() {
    /**
     * The String emitted by the use case is passed unchanged to onFolderDeleted.
     */
    override fun onNext(result: String) {
      folderActionView.forEach { it.onFolderDeleted(result) }
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      // Unlike the other observers, this one wraps the exception in DefaultErrorBundle and reads
      // it back through its exception property before building the message.
      val errorMessage = ErrorMessageFactory.create(folderActionView.first().appContext, DefaultErrorBundle(exception as Exception).exception)
      folderActionView.forEach {
        it.hideLoading()
        it.showError(errorMessage)
      }
    }

    override fun onComplete() {
      folderActionView.forEach { it.hideLoading() }
    }
  }

  private inner class EraseFolderObserver : DefaultObserver<FolderDeletionStatus>() {

    override fun onNext(result: FolderDeletionStatus) {
      // AllFolderContentDeleted and OnlyOwnedFolderContentDeleted go to separate callbacks, both
      // with the status's folderId. A status of neither type notifies no view.
      when (result) {
        is AllFolderContentDeleted -> folderActionView.forEach { it.onAllFolderContentErased(result.folderId) }
        is OnlyOwnedFolderContentDeleted -> folderActionView.forEach { it.onFolderOwnedContentErased(result.folderId) }
      }
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      val errorMessage = ErrorMessageFactory.create(folderActionView.first().appContext, exception as Exception)
      folderActionView.forEach {
        it.hideLoading()
        it.showError(errorMessage)
      }
    }

    override fun onComplete() {
      folderActionView.forEach { it.hideLoading() }
    }
  }

  private inner class RenameFolderObserver : DefaultObserver<Pair<String, String>>() {
    override fun onNext(result: Pair<String, String>) {
      // The pair is read as (folder id, new name), matching the parameter order of
      // onFolderRenamed.
      folderActionView.forEach { it.onFolderRenamed(result.first, result.second) }
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      val errorMessage = ErrorMessageFactory.create(folderActionView.first().appContext, exception as Exception)
      folderActionView.forEach {
        it.hideLoading()
        it.showError(errorMessage)
      }
    }

    override fun onComplete() {
      folderActionView.forEach { it.hideLoading() }
    }
  }

}
