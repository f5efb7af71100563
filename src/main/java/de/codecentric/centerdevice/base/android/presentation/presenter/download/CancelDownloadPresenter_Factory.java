/*
 * Makes CancelDownloadPresenter instances through a single shared factory, since the presenter
 * takes no constructor arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

public final class CancelDownloadPresenter_Factory implements Factory<CancelDownloadPresenter> {
  private static final CancelDownloadPresenter_Factory INSTANCE =
      new CancelDownloadPresenter_Factory();

  @Override
  public final CancelDownloadPresenter get() {
    return provideInstance();
  }

  public static CancelDownloadPresenter provideInstance() {
    return new CancelDownloadPresenter();
  }

  /**
   * Hands out the one static INSTANCE instead of allocating a factory. Presenters themselves are
   * new on each get().
   */
  public static CancelDownloadPresenter_Factory create() {
    return INSTANCE;
  }
}
