/*
 * Makes CancelAllDownloadsPresenter instances, which need no dependencies, so one shared factory
 * without state serves every caller.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

public final class CancelAllDownloadsPresenter_Factory
    implements Factory<CancelAllDownloadsPresenter> {
  private static final CancelAllDownloadsPresenter_Factory INSTANCE =
      new CancelAllDownloadsPresenter_Factory();

  @Override
  public final CancelAllDownloadsPresenter get() {
    return provideInstance();
  }

  public static CancelAllDownloadsPresenter provideInstance() {
    return new CancelAllDownloadsPresenter();
  }

  /**
   * Always returns the same shared INSTANCE, while each get() on it still builds a new presenter.
   */
  public static CancelAllDownloadsPresenter_Factory create() {
    return INSTANCE;
  }
}
