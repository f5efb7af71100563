/*
 * Dagger factory for CollectionModelMapper; the mapper takes no constructor arguments, so one
 * stateless factory is shared by create() while get() returns a new mapper on each call.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class CollectionModelMapper_Factory implements Factory<CollectionModelMapper> {
  private static final CollectionModelMapper_Factory INSTANCE = new CollectionModelMapper_Factory();

  @Override
  public CollectionModelMapper get() {
    return provideInstance();
  }

  public static CollectionModelMapper provideInstance() {
    return new CollectionModelMapper();
  }

  public static CollectionModelMapper_Factory create() {
    return INSTANCE;
  }
}
