/*
 * Fills the presenter fields of a ShareRelatedSearchActivity, covering the same tenant,
 * collection, document details, folder details, share and unshare presenters that ShareActivity
 * gets, plus the search presenter under its own name. Each static method assigns one field with no
 * checks and no stored state, so callers may invoke them in any order and a second call overwrites
 * the first.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.search;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;

public final class ShareRelatedSearchActivity_MembersInjector {
  public static void injectShareRelatedSearchPresenter(ShareRelatedSearchActivity instance,
      ShareRelatedSearchPresenter shareRelatedSearchPresenter) {
    // Here the ShareRelatedSearchPresenter field is named after its type, unlike the
    // usersAndGroupsSearchPresenter field of ShareActivity.
    instance.shareRelatedSearchPresenter = shareRelatedSearchPresenter;
  }

  public static void injectCurrentUserPresenter(ShareRelatedSearchActivity instance,
      CurrentTenantPresenter currentUserPresenter) {
    // Despite the field and method names, the value is a CurrentTenantPresenter, the same type
    // ShareActivity stores as currentTenantPresenter.
    instance.currentUserPresenter = currentUserPresenter;
  }

  public static void injectCollectionPresenter(ShareRelatedSearchActivity instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }

  public static void injectDocumentPresenter(ShareRelatedSearchActivity instance,
      DocumentDetailsPresenter documentPresenter) {
    instance.documentPresenter = documentPresenter;
  }

  public static void injectSharePresenter(ShareRelatedSearchActivity instance,
      SharePresenter sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }

  public static void injectUnSharePresenter(ShareRelatedSearchActivity instance,
      UnSharePresenter unSharePresenter) {
    instance.unSharePresenter = unSharePresenter;
  }

  public static void injectFolderPresenter(ShareRelatedSearchActivity instance,
      FolderDetailsPresenter folderPresenter) {
    instance.folderPresenter = folderPresenter;
  }
}
