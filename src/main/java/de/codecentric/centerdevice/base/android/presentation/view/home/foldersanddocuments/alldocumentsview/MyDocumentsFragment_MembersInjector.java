/*
 * Supplies a MyDocumentsFragment with five presenters: an ActiveUserPresenter, a
 * MyDocumentsPresenter, a SimpleDocumentPresenter, a DocumentActionsPresenter and a
 * CollectionActionPresenter. Each static method performs a single field assignment on the given
 * instance, with no checks and no return value. The methods are independent and may run in any
 * order, and each field keeps the last reference passed to it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.MyDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.users.ActiveUserPresenter;

public final class MyDocumentsFragment_MembersInjector {
  /**
   * ActiveUserPresenter is the one presenter this fragment takes that AllDocumentsFragment's setup
   * does not. The remaining fields mirror that set, apart from MyDocumentsPresenter taking the
   * place of AllDocumentsPresenter.
   */
  public static void injectActiveUserPresenter(MyDocumentsFragment instance,
      ActiveUserPresenter activeUserPresenter) {
    instance.activeUserPresenter = activeUserPresenter;
  }

  public static void injectMyDocumentsPresenter(MyDocumentsFragment instance,
      MyDocumentsPresenter myDocumentsPresenter) {
    instance.myDocumentsPresenter = myDocumentsPresenter;
  }

  public static void injectSimpleDocumentPresenter(MyDocumentsFragment instance,
      SimpleDocumentPresenter simpleDocumentPresenter) {
    instance.simpleDocumentPresenter = simpleDocumentPresenter;
  }

  public static void injectDocumentActionsPresenter(MyDocumentsFragment instance,
      DocumentActionsPresenter documentActionsPresenter) {
    instance.documentActionsPresenter = documentActionsPresenter;
  }

  public static void injectCollectionActionPresenter(MyDocumentsFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }
}
