/*
 * Supplies a SearchFolderCollectionsFragment with its view model and its folder and collection
 * action presenters, each through its own static method that writes one field. Nothing is kept
 * here, so the calls are independent and may come in any order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchCollection;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFolderCollectionsViewModel;

public final class SearchFolderCollectionsFragment_MembersInjector {
  public static void injectSearchFolderCollectionsViewModel(SearchFolderCollectionsFragment instance,
      SearchFolderCollectionsViewModel searchFolderCollectionsViewModel) {
    // The view model is assigned just like the presenters, as a plain field write with no null
    // check.
    instance.searchFolderCollectionsViewModel = searchFolderCollectionsViewModel;
  }

  public static void injectFolderActionPresenter(SearchFolderCollectionsFragment instance,
      FolderActionPresenter folderActionPresenter) {
    instance.folderActionPresenter = folderActionPresenter;
  }

  public static void injectCollectionActionPresenter(SearchFolderCollectionsFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }
}
