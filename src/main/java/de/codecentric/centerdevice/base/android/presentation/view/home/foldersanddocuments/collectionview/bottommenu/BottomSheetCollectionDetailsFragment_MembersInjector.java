/*
 * Assigns the collection presenter and the documents-count presenter straight into two fields of a
 * BottomSheetCollectionDetailsFragment. The two static writes are independent, can run in either
 * order, and store a null argument unchanged.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsCountPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;

public final class BottomSheetCollectionDetailsFragment_MembersInjector {
  public static void injectCollectionPresenter(BottomSheetCollectionDetailsFragment instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }

  /**
   * The target field is named countPresenter, which is shorter than the parameter's type name.
   */
  public static void injectCountPresenter(BottomSheetCollectionDetailsFragment instance,
      CollectionDocumentsCountPresenter countPresenter) {
    instance.countPresenter = countPresenter;
  }
}
