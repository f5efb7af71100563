/*
 * Supplies an AllDocumentsFragment with four presenters: a DocumentActionsPresenter, a
 * SimpleDocumentPresenter, an AllDocumentsPresenter and a CollectionActionPresenter. Each static
 * method writes its argument into the same-named field of the given instance and returns. No state
 * is shared between the methods, so they can be called in any order, and each field ends up
 * holding the last reference passed to it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.AllDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;

public final class AllDocumentsFragment_MembersInjector {
  public static void injectDocumentActionsPresenter(AllDocumentsFragment instance,
      DocumentActionsPresenter documentActionsPresenter) {
    instance.documentActionsPresenter = documentActionsPresenter;
  }

  public static void injectSimpleDocumentPresenter(AllDocumentsFragment instance,
      SimpleDocumentPresenter simpleDocumentPresenter) {
    instance.simpleDocumentPresenter = simpleDocumentPresenter;
  }

  public static void injectAllDocumentsPresenter(AllDocumentsFragment instance,
      AllDocumentsPresenter allDocumentsPresenter) {
    instance.allDocumentsPresenter = allDocumentsPresenter;
  }

  /**
   * The CollectionActionPresenter field here is separate from the one in any other fragment;
   * setting it affects only this instance.
   */
  public static void injectCollectionActionPresenter(AllDocumentsFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }
}
