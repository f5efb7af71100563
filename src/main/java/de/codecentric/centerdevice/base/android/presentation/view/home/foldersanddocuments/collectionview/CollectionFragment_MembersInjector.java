/*
 * Stores each of eight dependencies into the matching field of a CollectionFragment: seven
 * presenters for folders, documents and collections, plus a RemoveFromCollectionViewModel. Every
 * method is static and stateless and writes one distinct field directly on the given instance. The
 * calls can therefore run in any order, and each call replaces whatever that field held before. No
 * argument is checked: a null dependency is stored as is, and a null instance throws
 * NullPointerException. The fields must stay visible from this package, so making any of them
 * private stops the matching method from compiling.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel;

public final class CollectionFragment_MembersInjector {
  /**
   * Folder listing and folder actions use separate fields, and the two writes do not depend on
   * each other.
   */
  public static void injectFoldersPresenter(CollectionFragment instance,
      FoldersPresenter foldersPresenter) {
    instance.foldersPresenter = foldersPresenter;
  }

  public static void injectFolderActionPresenter(CollectionFragment instance,
      FolderActionPresenter folderActionPresenter) {
    instance.folderActionPresenter = folderActionPresenter;
  }

  public static void injectSimpleDocumentPresenter(CollectionFragment instance,
      SimpleDocumentPresenter simpleDocumentPresenter) {
    instance.simpleDocumentPresenter = simpleDocumentPresenter;
  }

  public static void injectDocumentActionsPresenter(CollectionFragment instance,
      DocumentActionsPresenter documentActionsPresenter) {
    instance.documentActionsPresenter = documentActionsPresenter;
  }

  /**
   * Collection documents, collection actions and the collection itself sit in three separate
   * fields, so setting one leaves the other two untouched.
   */
  public static void injectCollectionDocumentsPresenter(CollectionFragment instance,
      CollectionDocumentsPresenter collectionDocumentsPresenter) {
    instance.collectionDocumentsPresenter = collectionDocumentsPresenter;
  }

  public static void injectCollectionActionPresenter(CollectionFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }

  public static void injectCollectionPresenter(CollectionFragment instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }

  /**
   * The view model is set by the same plain field write as the presenters.
   */
  public static void injectRemoveFromCollectionViewModel(CollectionFragment instance,
      RemoveFromCollectionViewModel removeFromCollectionViewModel) {
    instance.removeFromCollectionViewModel = removeFromCollectionViewModel;
  }
}
