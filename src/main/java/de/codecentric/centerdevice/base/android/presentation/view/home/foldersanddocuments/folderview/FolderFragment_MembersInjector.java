/*
 * Stores seven dependencies into the matching fields of a FolderFragment: six presenters for
 * nested folders, folder details, folder documents, folder actions and documents, plus a
 * RemoveFromFolderViewModel. Every method is static and writes one distinct field directly, so
 * call order does not matter and a repeated call replaces the earlier value. No argument is
 * checked, so a null dependency is stored unchanged. The fields must stay visible from this
 * package for these writes to compile.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview;

import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.NestedFoldersPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel;

public final class FolderFragment_MembersInjector {
  /**
   * Nested folders and the folder's own details are held in separate fields, so either can be
   * replaced without touching the other.
   */
  public static void injectNestedFoldersPresenter(FolderFragment instance,
      NestedFoldersPresenter nestedFoldersPresenter) {
    instance.nestedFoldersPresenter = nestedFoldersPresenter;
  }

  public static void injectFolderDetailsPresenter(FolderFragment instance,
      FolderDetailsPresenter folderDetailsPresenter) {
    instance.folderDetailsPresenter = folderDetailsPresenter;
  }

  public static void injectSimpleDocumentPresenter(FolderFragment instance,
      SimpleDocumentPresenter simpleDocumentPresenter) {
    instance.simpleDocumentPresenter = simpleDocumentPresenter;
  }

  public static void injectDocumentActionsPresenter(FolderFragment instance,
      DocumentActionsPresenter documentActionsPresenter) {
    instance.documentActionsPresenter = documentActionsPresenter;
  }

  public static void injectFolderDocumentsPresenter(FolderFragment instance,
      FolderDocumentsPresenter folderDocumentsPresenter) {
    instance.folderDocumentsPresenter = folderDocumentsPresenter;
  }

  public static void injectFolderActionPresenter(FolderFragment instance,
      FolderActionPresenter folderActionPresenter) {
    instance.folderActionPresenter = folderActionPresenter;
  }

  /**
   * The view model is set by the same plain field write as the presenters.
   */
  public static void injectRemoveFromFolderViewModel(FolderFragment instance,
      RemoveFromFolderViewModel removeFromFolderViewModel) {
    instance.removeFromFolderViewModel = removeFromFolderViewModel;
  }
}
