/*
 * Supplies new MainPresenter objects, which take no dependencies, through one shared factory
 * instance.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();

  @Override
  public final MainPresenter get() {
    return provideInstance();
  }

  public static MainPresenter provideInstance() {
    return new MainPresenter();
  }

  /**
   * Every call yields the same INSTANCE, not a new factory.
   */
  public static MainPresenter_Factory create() {
    return INSTANCE;
  }
}
