/*
 * Supplies FileDownloadPresenter objects through one shared factory with no fields, because the
 * presenter needs no injected dependencies.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

public final class FileDownloadPresenter_Factory implements Factory<FileDownloadPresenter> {
  private static final FileDownloadPresenter_Factory INSTANCE =
      new FileDownloadPresenter_Factory();

  @Override
  public final FileDownloadPresenter get() {
    return provideInstance();
  }

  public static FileDownloadPresenter provideInstance() {
    return new FileDownloadPresenter();
  }

  /**
   * Returns the shared INSTANCE, and provideInstance creates a new presenter on each call.
   */
  public static FileDownloadPresenter_Factory create() {
    return INSTANCE;
  }
}
