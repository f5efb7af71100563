/*
 * Gives a FavoritesFragment a FolderActionPresenter and a CollectionActionPresenter by direct
 * field assignment, one static method per field. There are no checks and no required order between
 * the two calls, and a repeated call overwrites the stored reference.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.favorites;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;

public final class FavoritesFragment_MembersInjector {
  public static void injectFolderActionPresenter(FavoritesFragment instance,
      FolderActionPresenter folderActionPresenter) {
    instance.folderActionPresenter = folderActionPresenter;
  }

  public static void injectCollectionActionPresenter(FavoritesFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }
}
