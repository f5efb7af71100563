/*
 * Supplies UIThread objects through a Factory: create always returns the one shared factory, and
 * get and provideInstance both end in the no-argument constructor.
 */
package de.codecentric.centerdevice.base.android.presentation;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
  /**
   * The factory has no state, so one shared factory is enough. get() still returns a new UIThread
   * on every call.
   */
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return provideInstance();
  }

  public static UIThread provideInstance() {
    return new UIThread();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }
}
