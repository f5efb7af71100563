/*
 * Places a MainPresenter and a FileDownloadPresenter into two fields of a
 * CollectionOrFolderActivity by direct assignment; the two static writes are independent and can
 * run in either order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders;

import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter;

public final class CollectionOrFolderActivity_MembersInjector {
  /**
   * The MainPresenter is stored in a field called mainPresenterView.
   */
  public static void injectMainPresenterView(CollectionOrFolderActivity instance,
      MainPresenter mainPresenterView) {
    instance.mainPresenterView = mainPresenterView;
  }

  public static void injectFileDownloadPresenter(CollectionOrFolderActivity instance,
      FileDownloadPresenter fileDownloadPresenter) {
    instance.fileDownloadPresenter = fileDownloadPresenter;
  }
}
