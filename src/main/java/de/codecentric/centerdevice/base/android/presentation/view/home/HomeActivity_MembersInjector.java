/*
 * Puts a FileDownloadPresenter and a MainPresenter into a HomeActivity by direct field assignment,
 * one static method per field, with no state kept here.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home;

import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter;

public final class HomeActivity_MembersInjector {
  public static void injectFileDownloadPresenter(HomeActivity instance,
      FileDownloadPresenter fileDownloadPresenter) {
    instance.fileDownloadPresenter = fileDownloadPresenter;
  }

  /**
   * The MainPresenter is stored in the field named mainPresenterView, so the field's name differs
   * from its type's name.
   */
  public static void injectMainPresenterView(HomeActivity instance,
      MainPresenter mainPresenterView) {
    instance.mainPresenterView = mainPresenterView;
  }
}
