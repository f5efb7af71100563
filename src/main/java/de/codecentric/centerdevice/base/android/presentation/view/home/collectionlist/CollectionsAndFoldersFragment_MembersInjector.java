/*
 * Fills five presenter fields of a CollectionsAndFoldersFragment: root presenters for collections
 * and for folders, an action presenter for each, and a CollectionPresenter. Each static method
 * copies its argument into one field of the given fragment and does nothing more. The methods
 * therefore share no state and impose no call order, and calling one again replaces the earlier
 * reference.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionsRootPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersRootPresenter;

public final class CollectionsAndFoldersFragment_MembersInjector {
  public static void injectCollectionsRootPresenter(CollectionsAndFoldersFragment instance,
      CollectionsRootPresenter collectionsRootPresenter) {
    instance.collectionsRootPresenter = collectionsRootPresenter;
  }

  public static void injectFoldersRootPresenter(CollectionsAndFoldersFragment instance,
      FoldersRootPresenter foldersRootPresenter) {
    instance.foldersRootPresenter = foldersRootPresenter;
  }

  public static void injectCollectionActionPresenter(CollectionsAndFoldersFragment instance,
      CollectionActionPresenter collectionActionPresenter) {
    instance.collectionActionPresenter = collectionActionPresenter;
  }

  public static void injectFolderActionPresenter(CollectionsAndFoldersFragment instance,
      FolderActionPresenter folderActionPresenter) {
    instance.folderActionPresenter = folderActionPresenter;
  }

  /**
   * CollectionPresenter is kept apart from CollectionsRootPresenter and CollectionActionPresenter:
   * the three are distinct fields, and setting one leaves the other two as they were.
   */
  public static void injectCollectionPresenter(CollectionsAndFoldersFragment instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }
}
