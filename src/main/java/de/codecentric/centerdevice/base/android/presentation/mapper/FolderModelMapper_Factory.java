/*
 * Dagger factory for FolderModelMapper: the stateless factory is shared through create(), and
 * every get() call constructs a new mapper without arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class FolderModelMapper_Factory implements Factory<FolderModelMapper> {
  private static final FolderModelMapper_Factory INSTANCE = new FolderModelMapper_Factory();

  @Override
  public FolderModelMapper get() {
    return provideInstance();
  }

  public static FolderModelMapper provideInstance() {
    return new FolderModelMapper();
  }

  public static FolderModelMapper_Factory create() {
    return INSTANCE;
  }
}
