/*
 * Sets the folder and collection action presenters on a SearchFavoritesFragment, one static field
 * write per method, with no shared state and no required call order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchFavorites;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;

public final class SearchFavoritesFragment_MembersInjector {
  public static void injectFolderActionPresenter(SearchFavoritesFragment instance,
      FolderActionPresenter folderActionPresenter) {
    // A repeated call replaces the earlier presenter, and null is stored as given.
    instance.folderActionPresenter = folderActionPresenter;
  }

  public static void injectCollectionActionPresenter(SearchFavoritesFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }
}
