/*
 * Assigns the given presenter straight to the activity's fileDownloadPresenter field, so that
 * field must be visible from this package.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument;

import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;

public final class ScanCreateDocumentActivity_MembersInjector {
  public static void injectFileDownloadPresenter(ScanCreateDocumentActivity instance,
      FileDownloadPresenter fileDownloadPresenter) {
    instance.fileDownloadPresenter = fileDownloadPresenter;
  }
}
