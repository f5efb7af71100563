/*
 * Dagger factory producing a new FolderDataMapper from its no-argument constructor on each get()
 * call.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class FolderDataMapper_Factory implements Factory<FolderDataMapper> {
  /**
   * The factory holds no state, so this one eagerly created instance is what every create() call
   * returns.
   */
  private static final FolderDataMapper_Factory INSTANCE = new FolderDataMapper_Factory();

  @Override
  public FolderDataMapper get() {
    return provideInstance();
  }

  public static FolderDataMapper provideInstance() {
    return new FolderDataMapper();
  }

  public static FolderDataMapper_Factory create() {
    return INSTANCE;
  }
}
