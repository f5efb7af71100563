/*
 * Hands a FileDownloadPresenter to a DocumentDetailsBaseActivity by writing it into the instance's
 * field; a repeated call overwrites it, and nothing is checked or returned.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details;

import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;

public final class DocumentDetailsBaseActivity_MembersInjector {
  public static void injectFileDownloadPresenter(DocumentDetailsBaseActivity instance,
      FileDownloadPresenter fileDownloadPresenter) {
    instance.fileDownloadPresenter = fileDownloadPresenter;
  }
}
