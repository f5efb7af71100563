/*
 * Wires into a ShareActivity the presenters it uses for the current tenant, item details and
 * sharing. Each static method writes exactly one field and returns, keeping no state, so the
 * methods are independent and their order does not matter. The fields must be reachable from this
 * package, since they are assigned directly rather than through setters.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list;

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;

public final class ShareActivity_MembersInjector {
  public static void injectCurrentTenantPresenter(ShareActivity instance,
      CurrentTenantPresenter currentTenantPresenter) {
    instance.currentTenantPresenter = currentTenantPresenter;
  }

  public static void injectCollectionPresenter(ShareActivity instance,
      CollectionPresenter collectionPresenter) {
    instance.collectionPresenter = collectionPresenter;
  }

  public static void injectDocumentPresenter(ShareActivity instance,
      DocumentDetailsPresenter documentPresenter) {
    // The field is named for documents but takes a DocumentDetailsPresenter, and the method name
    // follows the field, not the type.
    instance.documentPresenter = documentPresenter;
  }

  public static void injectFolderPresenter(ShareActivity instance,
      FolderDetailsPresenter folderPresenter) {
    instance.folderPresenter = folderPresenter;
  }

  public static void injectSharePresenter(ShareActivity instance, SharePresenter sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }

  public static void injectUnSharePresenter(ShareActivity instance,
      UnSharePresenter unSharePresenter) {
    instance.unSharePresenter = unSharePresenter;
  }

  public static void injectUsersAndGroupsSearchPresenter(ShareActivity instance,
      ShareRelatedSearchPresenter usersAndGroupsSearchPresenter) {
    // The usersAndGroupsSearchPresenter field holds a ShareRelatedSearchPresenter, the same type
    // the related search activity receives under a different field name.
    instance.usersAndGroupsSearchPresenter = usersAndGroupsSearchPresenter;
  }
}
